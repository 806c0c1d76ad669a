/*
 * Shows a bottom options menu for an uploaded document, with entries to delete, replace, rotate or
 * view it. On open, the root view and the options container each start an entry animation. Each
 * entry calls its method on the listener and then runs the same animated close used for a backdrop
 * tap or the back key. The dialog is dismissed through the base class only when the container's
 * slide-down animation ends. setImageOptions and setPDFOptions decide which one of rotate and view
 * is visible.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidagenerica.listener.OnEdicionDocumentoListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class EdicionDocumentoSubidaGenericaDialog   extends DialogoOperacionesBase {

    private OnEdicionDocumentoListener listener;
    private View rootView;
    private View llOpcionesContainer;
    private View seccionEliminar;
    private View seccionReemplazar;
    private View seccionRotar;
    private View seccionVer;

    public EdicionDocumentoSubidaGenericaDialog(final Context context, OnEdicionDocumentoListener detalleClickListener, int estilo) {
        // The views below are looked up right after the base constructor, which receives this
        // layout id, so every id used here must exist in that layout.
        super(context, null, true, R.layout.menu_operaciones_editar_documentacion_pendiente, estilo);
        setDetalleClickListener(detalleClickListener);

        rootView = findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);

        seccionEliminar = findViewById(R.id.seccionEliminar);
        seccionReemplazar = findViewById(R.id.seccionReemplazar);
        seccionRotar = findViewById(R.id.seccionRotar);
        seccionVer = findViewById(R.id.seccionVer);


        // A tap on the backdrop closes the menu without calling the listener.
        rootView.setOnClickListener(v -> cerrar());

        seccionEliminar.setOnClickListener(v -> {
            // The listener runs before the close starts, while the dialog is still showing.
            // Nothing checks for null, so a null listener throws here.
            listener.onEliminarClickListener();
            cerrar();
        });
        seccionReemplazar.setOnClickListener(v -> {
            listener.onReemplazarClickListener();
            cerrar();
        });

        seccionRotar.setOnClickListener(v -> {
            listener.onRotarClickListener();
            cerrar();
        });

        seccionVer.setOnClickListener(v ->{
            listener.onVerPDFClickListener();
            cerrar();
        });


        // Both entry animations start at once: one on the whole root, one on the options
        // container.
        Animation animShowDialog = AnimationUtils.loadAnimation( context, R.anim.show_gestionar);
        Animation animShowOpciones = AnimationUtils.loadAnimation( context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(animShowDialog);
        llOpcionesContainer.startAnimation(animShowOpciones);

    }

    /**
     * Plays both exit animations and registers a listener on the container's animation only, so
     * the end of the root animation is never observed.
     */
    private void cerrar() {
        Animation animHideDialog = AnimationUtils.loadAnimation( getContext(), R.anim.hide_gestionar);
        Animation animHideOpciones = AnimationUtils.loadAnimation( getContext(), R.anim.slide_down_to_bottom);

        rootView.startAnimation(animHideDialog);
        llOpcionesContainer.startAnimation(animHideOpciones);

        animHideOpciones.setAnimationListener( new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The qualified super call reaches the base onBackPressed. A plain onBackPressed()
                // would hit the override below, start the exit animations again and never dismiss.
                EdicionDocumentoSubidaGenericaDialog.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public OnEdicionDocumentoListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnEdicionDocumentoListener listener) {
        this.listener = listener;
    }

    /**
     * The back key runs the animated close instead of dismissing at once.
     */
    @Override
    public void onBackPressed() {
        cerrar();
    }

    /**
     * Neither mode is applied by the constructor, so rotate and view keep their layout visibility
     * until one of these two methods is called. setPDFOptions is the exact reverse of this one.
     */
    public void setImageOptions(){
        seccionRotar.setVisibility(View.VISIBLE);
        seccionVer.setVisibility(View.GONE);
    }

    public void setPDFOptions(){
        seccionRotar.setVisibility(View.GONE);
        seccionVer.setVisibility(View.VISIBLE);
    }

}
