/*
 * Lists recent searches with the matching part of each title in bold, and narrows the list through
 * a Filter as the query changes. A full copy of the starting list is kept apart from the shown
 * list, and each filtering pass scans that copy, so widening the query brings dropped entries
 * back. performFiltering also stores the query in the shared search field, which onBindViewHolder
 * passes to highlightText, so the new highlight appears only after a filter run. publishResults
 * swaps in the shown list and redraws, and a tap hands the row's title to the listener.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter extends RecyclerView.Adapter<ECorrespondenciaBusquedaRecienteViewHolder> implements Filterable {

    /**
     * Current query; set by the constructor and by each filtering pass, and read on every bind to
     * decide what to bold.
     */
    private String search;
    private List<ECorrespondenciaBusquedaRecienteModel> itemList;
    /**
     * Unfiltered copy made in the constructor; filter output is written only to itemList, so the
     * next pass still starts from the full set.
     */
    private List<ECorrespondenciaBusquedaRecienteModel> allItemList;
    private Context context;
    private OnBusquedaClickListener listener;


    public ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(Context context, String search, List<ECorrespondenciaBusquedaRecienteModel> itemList, OnBusquedaClickListener listener) {
        this.itemList = itemList;
        this.listener = listener;
        this.context = context;
        this.search = search;
        this.allItemList = new ArrayList<>();
        allItemList.addAll(itemList);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is saved here so the next bind highlights it; each title is
                // lower-cased and tested for containing the query text, e.g. query "ofi" keeps
                // both "Oficio" and "Carta oficial".
                search = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                ArrayList<ECorrespondenciaBusquedaRecienteModel> filteredResult = new ArrayList<ECorrespondenciaBusquedaRecienteModel>();

                // keep original values
                if (allItemList == null){
                    allItemList = itemList;
                }
                if (allItemList != null & allItemList.size() > 0) {
                    for (ECorrespondenciaBusquedaRecienteModel g: allItemList)
                    {
                        if (g.getTitulo().toLowerCase().contains(charSequence.toString()) ){
                            filteredResult.add(g);
                        }
                    }
                }
                filterResults.values = filteredResult;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Replaces the shown list with the filter output and redraws every row; the full
                // copy is left untouched.
                itemList = (ArrayList<ECorrespondenciaBusquedaRecienteModel>)filterResults.values;

                notifyDataSetChanged();
            }

        };
    }

    @Override
    public int getItemCount() {
        return this.itemList != null ? this.itemList.size() : 0;
    }

    /**
     * Returns the original text with matches of query set in bold, or the text unchanged when
     * query is null, empty or not found. Matching runs on a copy with accents stripped (NFD
     * decomposition, then combining marks removed) and lower-cased, so "Información" is searched
     * as "informacion" and query "info" matches at 0; the query itself is not normalized, so it
     * must already be lower-case and unaccented to match.
     */
    public CharSequence highlightText(String query, String originalText) {
        CharSequence charSequence;
        if(query != null && !query.equalsIgnoreCase("")){
            final String originalText2 = Normalizer
                    .normalize(originalText, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .toLowerCase();

            int startPos = originalText2.indexOf(query);
            if (startPos < 0) {
                return originalText;
            } else {
                final Spannable highlighted = new SpannableString(originalText);
                final StyleSpan bss = new StyleSpan(Typeface.BOLD);
                // Positions found in the normalized copy are applied to the original string, with
                // both ends clamped to its length so a span never runs past it; each next search
                // starts at the previous match's end, so matches never overlap.
                while (startPos >= 0) {
                    final int minStartPos = Math.min(startPos, originalText.length());
                    final int minEndPos = Math.min(startPos + query.length(), originalText.length());
                    highlighted.setSpan(bss, minStartPos, minEndPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startPos = originalText2.indexOf(query, minEndPos);
                }
                return highlighted;
            }
        }else{
            charSequence = originalText;
        }
        return charSequence;
    }

    @Override
    public void onBindViewHolder(ECorrespondenciaBusquedaRecienteViewHolder holder, final int position) {
        // Highlights with the query saved by the latest filtering pass, or with the constructor's
        // query before any filtering.
        holder.tituloBusqueda.setText(highlightText(search,itemList.get(position).getTitulo()));
        holder.tituloBusqueda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read from the list shown at tap time, at the position captured when
                // the row was bound.
                listener.onBusquedaClick(itemList.get(position).getTitulo());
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
