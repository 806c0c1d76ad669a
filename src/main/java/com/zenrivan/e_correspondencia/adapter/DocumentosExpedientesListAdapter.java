/*
 * Fills a list view with one row per document, showing its description and passing a tapped row's
 * document to a selection listener. The adapter keeps the list reference it is given, so the row
 * count, item lookup and row binding all read that same list. getView rebinds the text and click
 * handler every time a row is shown or recycled.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.ArrayList;

public class DocumentosExpedientesListAdapter extends BaseAdapter {

    private DocumentSelectionListener mListener;
    private Context contexto;
    private ArrayList<DocumentoExpedienteVO> dataList;

    /**
     * Holder stored as the row view's tag; it is created once per inflated row and its field is
     * refreshed on every bind.
     */
    public static class OficinasViewHolder{
        public TextView descripcion;
    }

    public DocumentosExpedientesListAdapter(Context c, DocumentSelectionListener obj, ArrayList<DocumentoExpedienteVO> list) {
        this.contexto = c;
        this.setDataList(list);
        this.mListener = obj;
    }


    @Override
    public int getCount() {
        return getDataList().size();
    }

    @Override
    public Object getItem(int pos) {
        return getDataList().get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {

        final DocumentoExpedienteVO documento = getDataList().get(pos);

        // Only a null view is inflated; a recycled row arrives with its holder tag already set,
        // which the cast below relies on.
        if (v == null)
        {
            v = LayoutInflater.from(contexto).inflate(R.layout.documentos_expedientes_list_item, null);
            v.setTag(new OficinasViewHolder());
        }

        OficinasViewHolder vh = (OficinasViewHolder)v.getTag();
        vh.descripcion = (TextView) v.findViewById(R.id.docExpDescripcion);

        ImageView docClip = (ImageView) v.findViewById(R.id.docExpClip);

        vh.descripcion.setText(documento.getDescripcion());

        // A new handler is set on every bind so a recycled row reports the document at its current
        // position, not the one it showed before; with a null listener a tap does nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListener != null)
                {
                    mListener.onViewItemSelected(documento);
                }
            }
        });

        return v;
    }

    /**
     * Stores the reference as given, without copying; later changes to that list show up in
     * getCount and getView.
     */
    public void setDataList(ArrayList<DocumentoExpedienteVO> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<DocumentoExpedienteVO> getDataList() {
        return dataList;
    }
}
