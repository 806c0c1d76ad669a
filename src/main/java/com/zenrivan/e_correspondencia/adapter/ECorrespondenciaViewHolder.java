/*
 * Looks up every view a mailbox row may contain once, at construction, and exposes them as public
 * fields for the adapter to fill. Ids missing from the inflated layout leave their field null, so
 * callers must check, as updateImgCarta and updateImgLupa do. Taps on rootView report this holder
 * and its current adapter position to the AdapterClickListener.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.AdapterClickListener;

/**
 * Row of the mailbox list. Each row layout holds only some of these views; the others stay null.
 * A tap on the row goes to the AdapterClickListener, unless the adapter gives rootView its own
 * listener.
 */
public class ECorrespondenciaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public View rootView;
    public TextView titulo;
    public TextView fecha;
    public TextView contenido;
    public TextView contenido2;
    public TextView aviso;
    public TextView tituloContratacion;
    public TextView textoContratacion;
    public ImageView leido;
    public ImageView adjunto;
    public ImageView lupa;
    public MaterialButton btnAccion;
    public MaterialButton btnAccion2;
    public MaterialButton botonSolicitar;
    public MaterialButton botonConfigurar;
    public ProgressBar loading;
    public View contenedorMensajesNuevos;
    public View contenedorMensajesActivos;
    public View layInformacion;

    /**
     * May be null, in which case onClick ignores taps.
     */
    private final AdapterClickListener listener;

    public ECorrespondenciaViewHolder(View itemView, AdapterClickListener listener) {
        super(itemView);
        this.listener = listener;
        rootView = itemView.findViewById(R.id.rootView);
        titulo = itemView.findViewById(R.id.titulo);
        fecha = itemView.findViewById(R.id.fecha);
        contenido = itemView.findViewById(R.id.contenido);
        contenido2 = itemView.findViewById(R.id.contenido2);
        aviso = itemView.findViewById(R.id.aviso);
        tituloContratacion = itemView.findViewById(R.id.tituloContratacion);
        textoContratacion = itemView.findViewById(R.id.textoContratacion);
        leido = itemView.findViewById(R.id.leido);
        adjunto = itemView.findViewById(R.id.adjunto);
        lupa = itemView.findViewById(R.id.lupa);
        btnAccion = itemView.findViewById(R.id.btnAccion);
        btnAccion2 = itemView.findViewById(R.id.btnAccion2);
        botonSolicitar = itemView.findViewById(R.id.botonSolicitar);
        botonConfigurar = itemView.findViewById(R.id.botonConfigurar);
        loading = itemView.findViewById(R.id.loading);
        contenedorMensajesNuevos = itemView.findViewById(R.id.contenedorMensajesNuevos);
        contenedorMensajesActivos = itemView.findViewById(R.id.contenedorMensajesActivos);
        layInformacion = itemView.findViewById(R.id.layInformacion);
        // Without this fallback, a layout with no rootView id would make the setOnClickListener
        // call below throw a NullPointerException; the whole item becomes the tap target instead.
        if (rootView == null) {
            rootView = itemView;
        }
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time rather than stored at bind time, so it follows items
        // that have moved. NO_POSITION, as during a removal or before layout, drops the tap.
        int position = getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(this, position);
        }
    }

    /** Shows the read / unread letter. */
    public void updateImgCarta(int resId) {
        // Rows whose layout has no read icon skip the update silently; updateImgLupa does the same
        // for the search icon.
        if (leido != null) {
            leido.setImageResource(resId);
        }
    }

    /** Shows the search icon of a message with metadata. */
    public void updateImgLupa(int resId) {
        if (lupa != null) {
            lupa.setImageResource(resId);
        }
    }
}
