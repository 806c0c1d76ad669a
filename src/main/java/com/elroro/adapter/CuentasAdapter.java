/*
 * Binds a Vector of DirectOperationVO products to rows of the platform's two-line list item, held
 * in CuentasViewHolder. In origin mode, the second line is filled only for CuentaVO entries. The
 * vector is kept by reference, so later changes to it show after the adapter is notified.
 */
package com.elroro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.listeners.OnItemClickListener;
import com.elroro.vo.CuentaVO;
import com.elroro.vo.DirectOperationVO;

import java.util.Vector;

/**
 * Lists accounts and cards by their name (toString). When picking an origin, an account also shows
 * its available balance. A tap tells the listener the row's position.
 */
public class CuentasAdapter extends RecyclerView.Adapter<CuentasViewHolder> {

    private final Context context;
    private final Vector<? extends DirectOperationVO> productos;
    private final OnItemClickListener listener;
    private final boolean esOrigen;

    public CuentasAdapter(Context context, Vector<? extends DirectOperationVO> productos, OnItemClickListener listener, boolean esOrigen) {
        this.context = context;
        this.productos = productos;
        this.listener = listener;
        this.esOrigen = esOrigen;
    }

    @Override
    public CuentasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_2 supplies the text1 and text2 views that CuentasViewHolder looks up.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new CuentasViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CuentasViewHolder holder, int position) {
        DirectOperationVO producto = productos.get(position);
        holder.nombre.setText(producto.toString());
        // The else branch is needed because rows are recycled: without it, a card row reusing a
        // view that showed an account's balance would keep that balance visible.
        if (esOrigen && producto instanceof CuentaVO) {
            holder.saldo.setText(((CuentaVO) producto).getSaldoDisponible());
            holder.saldo.setVisibility(View.VISIBLE);
        } else {
            holder.saldo.setVisibility(View.GONE);
        }
        // The position is read when the tap happens, so a row that moved since binding reports
        // where it is now; with a null listener taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null vector counts as an empty list.
        return productos == null ? 0 : productos.size();
    }
}
