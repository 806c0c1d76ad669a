/*
 * Keeps the title view of a recent-search row, found once when the holder is built; it is null if
 * the row layout has no tituloBusqueda id.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;

/**
 * Row of a recent search.
 */
public class ECorrespondenciaBusquedaRecienteViewHolder extends RecyclerView.ViewHolder {

    public TextView tituloBusqueda;

    public ECorrespondenciaBusquedaRecienteViewHolder(View itemView) {
        super(itemView);
        tituloBusqueda = itemView.findViewById(R.id.tituloBusqueda);
    }
}
