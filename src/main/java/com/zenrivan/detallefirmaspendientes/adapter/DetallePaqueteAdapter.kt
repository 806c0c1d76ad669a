/*
 * Feeds a RecyclerView from a nullable list of strings: each row inflates the package item layout
 * into a DetalleFirmasPendientesPaqueteViewHolder and shows one string as its description.
 */
package com.zenrivan.detallefirmaspendientes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrivan.R

/**
 * Adaptador Action List
 * Adaptador de la lista de actividades que forman parte del paquete
 */
class DetallePaqueteAdapter(val context: Context, val listado : ArrayList<String>?) : RecyclerView.Adapter<DetalleFirmasPendientesPaqueteViewHolder>() {

    /**
     * A null list gives zero rows, so no row is bound.
     */
    override fun getItemCount(): Int = listado?.size ?: 0

    override fun onBindViewHolder(holder: DetalleFirmasPendientesPaqueteViewHolder, position: Int) {
        holder.tvDescripcion?.text = listado?.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetalleFirmasPendientesPaqueteViewHolder {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detalle_firma_pendiente_paquete, parent, false)
        return DetalleFirmasPendientesPaqueteViewHolder(view)
    }

}
