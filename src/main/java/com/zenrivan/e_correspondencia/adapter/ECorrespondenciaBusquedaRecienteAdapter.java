/*
 * Shows recent searches in a RecyclerView, at most three titles, and passes a tapped title to a
 * search listener. The constructor copies no more than the first three entries of the supplied
 * list into a list of its own, so later changes to the caller's list do not reach the adapter.
 * Binding sets each row's title and click handler from that copy.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.util.ArrayList;

public class ECorrespondenciaBusquedaRecienteAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder>{
    private ArrayList<ECorrespondenciaBusquedaRecienteModel> items;
    public OnBusquedaClickListener listener;

    /**
     * The list must be non-null; entries are taken in the order given, so with five entries only
     * indices 0, 1 and 2 are kept, and with two entries both are kept.
     */
    public ECorrespondenciaBusquedaRecienteAdapter(ArrayList<ECorrespondenciaBusquedaRecienteModel> items, OnBusquedaClickListener listener) {
        this.items = new ArrayList<>();
        //Solo muestra las 3 busquedas mas recientes
        if (items.size() >= 3){
            for (int i = 0; i < 3; i++){
                this.items.add(items.get(i));
            }
        } else{
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ECorrespondenciaBusquedaRecienteViewHolder holder, final int position) {
        holder.tituloBusqueda.setText(items.get(position).getTitulo());
        // The handler reads the title at the bound position from the adapter's own capped copy;
        // the listener must be non-null by the time a row is tapped.
        holder.tituloBusqueda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBusquedaClick(ECorrespondenciaBusquedaRecienteAdapter.this.items.get(position).getTitulo());
            }
        });
    }

    @Override
    public ECorrespondenciaBusquedaRecienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Instancio el layout
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecorrespondencia_busqueda_reciente, parent, false);
        //Lleno el viewholder con la informacion pertinente ya layout instanciado
        ECorrespondenciaBusquedaRecienteViewHolder vh = new ECorrespondenciaBusquedaRecienteViewHolder(itemLayoutView);
        return vh;
    }
}
