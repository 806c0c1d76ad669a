/*
 * Holds the views of one signer row, found by id once per holder so binding does not search the
 * view tree again; any view missing from the layout is null and is skipped by the adapter's safe
 * calls.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R

class DetalleFirmasPendientesFirmantesViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    var tvNombreFirmante: TextView? = itemView.findViewById(R.id.tv_nombre_firmante)
    var tvEstadoFirmante: TextView? = itemView.findViewById(R.id.tv_estado_firmante)
    var ivFirmante: ImageView? = itemView.findViewById(R.id.iv_firmante)
    var ivEstadoFirmante: ImageView? = itemView.findViewById(R.id.iv_estado_firmante)
    var tvParentesco: TextView? = itemView.findViewById(R.id.tv_parentesco)

}
