package com.elroro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the accounts and cards picker: the product's name and, for an origin, its balance.
 */
public class CuentasViewHolder extends RecyclerView.ViewHolder {

    final TextView nombre;
    final TextView saldo;

    public CuentasViewHolder(View itemView) {
        super(itemView);
        nombre = itemView.findViewById(android.R.id.text1);
        saldo = itemView.findViewById(android.R.id.text2);
    }
}
