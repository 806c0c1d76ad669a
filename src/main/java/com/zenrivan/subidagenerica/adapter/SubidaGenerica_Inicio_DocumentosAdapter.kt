/*
 * Lists documents as a single-choice set of radio buttons, each labelled with its titulo, or its
 * subtipo when titulo is empty, and an optional subtitle. The selection survives recycling because
 * it is stored twice: checkedPosition holds the chosen position, and lastChecked holds the button
 * currently showing it. Checking a row unchecks the previous button and reports the new position
 * to the listener.
 */
package com.zenrivan.subidagenerica.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zenrivan.R
import com.zenrivan.subidagenerica.adapter.listener.SubidaGenerica_inicio_DocumentosListener
import com.zenrivan.vo.DocumentoSubidaFicherosVO

class SubidaGenerica_Inicio_DocumentosAdapter(
    val context: Context,
    val listadoDocumentos: ArrayList<DocumentoSubidaFicherosVO>,
    val listener: SubidaGenerica_inicio_DocumentosListener
): RecyclerView.Adapter<SubidaGenerica_Inicio_DocumentosViewHolder>() {

    /**
     * Variable privada para controlar el último RadioButton seleccionado
     */
    private var lastChecked: RadioButton? = null

    /**
     * Posición del último documento seleccionado
     */
    private var checkedPosition: Int = -1

    override fun getItemCount(): Int {
        return listadoDocumentos.size
    }

    override fun onBindViewHolder(
        holder: SubidaGenerica_Inicio_DocumentosViewHolder,
        position: Int
    ) {
        if (!listadoDocumentos[position].titulo.isNullOrEmpty()){
            holder.rbOpcion.text = listadoDocumentos[position].titulo
        } else {
            holder.rbOpcion.text = listadoDocumentos[position].subtipo
        }
        if (!listadoDocumentos[position].subtitulo.isNullOrEmpty()){
            holder.tvSubtitulo.visibility = View.VISIBLE
            holder.tvSubtitulo.text = listadoDocumentos[position].subtitulo
        } else {
            holder.tvSubtitulo.visibility = View.GONE
        }
        // Detaching the old listener first stops the isChecked assignment below from firing the
        // listener of an earlier bind with a stale position.
        holder.rbOpcion.setOnCheckedChangeListener(null)
        holder.rbOpcion.isChecked = position == checkedPosition
        if (position == checkedPosition) {
            lastChecked = holder.rbOpcion
        } else if (lastChecked == holder.rbOpcion) {
            lastChecked = null
        }
        holder.rbOpcion.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(compoundButton: CompoundButton?, b: Boolean) {
                // Unchecks are ignored, including the one made programmatically just below, so
                // only a newly checked button changes the state.
                if (!b) return
                if (lastChecked != null){
                    lastChecked!!.isChecked = false
                }
                lastChecked = holder.rbOpcion
                checkedPosition = position
                // The position is reported only when the button becomes checked.
                listener.onDocumentoClickListener(position)

            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubidaGenerica_Inicio_DocumentosViewHolder {
       return SubidaGenerica_Inicio_DocumentosViewHolder(LayoutInflater.from(context).inflate(
           R.layout.item_subidagenerica_documentos, parent,false))
    }
}
