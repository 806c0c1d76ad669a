package com.zenrivan.detallefirmaspendientes.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

/**
 * ViewHolder de la lista de actividades que forman parte del paquete
 */
class DetalleFirmasPendientesPaqueteViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Nullable because findViewById returns null when the inflated layout lacks this id; binding
     * then sets no text.
     */
    var tvDescripcion : TextView? = itemView.findViewById(R.id.tvDescripcion)

}
