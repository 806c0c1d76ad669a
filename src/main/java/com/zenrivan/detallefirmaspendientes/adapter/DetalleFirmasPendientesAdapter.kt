/*
 * Lists the signers of a pending signature request, one row per signer, with the full name, a
 * state label and icon, and the relationship text. In the row whose client number equals
 * clientNumber, it also loads the avatar URI kept by the persistence manager as a round image.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasIntervinientesVO
import com.elroro.coreutils.CoreUtils
import com.elroro.utils.GuiUtils
import java.util.ArrayList

class DetalleFirmasPendientesAdapter(
    val context: Context,
    val listado: ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO>?,
    val clientNumber: String
) : RecyclerView.Adapter<DetalleFirmasPendientesFirmantesViewHolder>() {

    //region Public Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesFirmantesViewHolder {
        return DetalleFirmasPendientesFirmantesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_detalle_firma_pendiente_firmante,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listado?.size ?: 0
    }

    override fun onBindViewHolder(holder: DetalleFirmasPendientesFirmantesViewHolder, position: Int) {

        // A null list or a null item at this position leaves the row's views unchanged.
        val detalleFirmanteVO = listado?.get(position)
        detalleFirmanteVO?.let {

            // The three name parts are joined with single spaces.
            holder.tvNombreFirmante?.text = "${it.nombre} ${it.primer_apellido} ${it.segundo_apellido}"
            // Only "FIRMADO" and "PENDIENTE" set a state label and icon. Any other state clears
            // both.
            if (it.estado.equals("FIRMADO")) {
                holder.tvEstadoFirmante?.text = context.getString(R.string.firmas_pendientes_firmado)
                holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_checkmark)
            } else if (it.estado.equals("PENDIENTE")) {
                holder.tvEstadoFirmante?.text =
                    context.getString(R.string.firmas_pendientes_pendiente_firma)
                holder.ivEstadoFirmante?.setImageResource(R.drawable.ic_clock_red)
            } else {
                holder.tvEstadoFirmante?.text = ""
                holder.ivEstadoFirmante?.setImageDrawable(null)
            }

            // Lowercasing first makes the result independent of the input's case, so "TITULAR"
            // becomes "titular" and then "Titular". The emptiness check guarantees that
            // substring(0,1) has a character to take.
            if (!it.relacion.isNullOrEmpty()) {
                val str = it.relacion!!.toLowerCase()

                //Capitalizamos la primera letra resultando el parentesco completamente formateado
                holder.tvParentesco?.text = "${str.substring(0,1).toUpperCase()}${str.substring(1)}"
            } else {
                holder.tvParentesco?.text = ""
            }

            // Only the current client's row gets an avatar, and only when the stored form value is
            // non-null and non-empty; settings_user_info is passed as the drawable resource
            // argument. Other rows leave ivFirmante unchanged here.
            if (clientNumber == it.numero_cliente) {
                CoreUtils.getPersistenceManager().getForm("IMAGEN_AVATAR")?.let { imagenUri ->
                    if (imagenUri.isNotEmpty()) {
                        GuiUtils.loadRoundImage(
                            context, Uri.parse(imagenUri), holder.ivFirmante,
                            R.drawable.settings_user_info
                        )
                    }
                }
            }
        }
    }
    //endregion
}
