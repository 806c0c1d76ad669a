/*
 * Shows a bottom options menu for a started document with two entries, delete and edit, each
 * calling its listener method and then closing. Opening animates the root and the options
 * container together. Closing replays exit animations, and the base onBackPressed dismisses the
 * dialog once the container's slide-down ends. A backdrop tap goes through the static closeDialog,
 * and the back key goes through the overridden onBackPressed; neither calls the listener.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidagenerica.listener.OnEdicionInicioDocumentacionListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class EdicionInicioDocumentacionSubidaGenericaDialog  extends DialogoOperacionesBase {

    private OnEdicionInicioDocumentacionListener listener;
    private View rootView;
    private View llOpcionesContainer;
    private View seccionEliminar;
    private View seccionEditar;

    public EdicionInicioDocumentacionSubidaGenericaDialog(final Context context, OnEdicionInicioDocumentacionListener detalleClickListener, int estilo) {
        super(context, null, true, R.layout.menu_operaciones_editar_inicio_documentacion_pendiente, estilo);
        setDetalleClickListener(detalleClickListener);

        rootView = findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);

        seccionEliminar = findViewById(R.id.seccionEliminar);
        // The edit entry is bound to the view with id seccionReemplazar, so the layout must define
        // that id.
        seccionEditar = findViewById(R.id.seccionReemplazar);


        // Closes through the static helper, which only calls cerrar on this same instance.
        rootView.setOnClickListener(v -> closeDialog(EdicionInicioDocumentacionSubidaGenericaDialog.this));

        seccionEliminar.setOnClickListener(v -> {
            // Nothing checks the listener for null before the call, and the close begins only
            // after the callback returns.
            listener.onEliminarClickListener();
            cerrar();
        });
        seccionEditar.setOnClickListener(v -> {
            listener.onEditarClickListener();
            cerrar();
        });

        Animation animShowDialog = AnimationUtils.loadAnimation( context, R.anim.show_gestionar);
        Animation animShowOpciones = AnimationUtils.loadAnimation( context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(animShowDialog);
        llOpcionesContainer.startAnimation(animShowOpciones);

    }

    /**
     * Lets code holding a dialog start its animated close from outside. dlg must not be null.
     */
    public static void closeDialog(EdicionInicioDocumentacionSubidaGenericaDialog dlg) {
        dlg.cerrar();
    }

    /**
     * Only the end of the container animation triggers dismissal; the end of the root animation is
     * not observed.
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
                // Calls the base onBackPressed directly, because the override below would just
                // call cerrar again and loop.
                EdicionInicioDocumentacionSubidaGenericaDialog.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public OnEdicionInicioDocumentacionListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnEdicionInicioDocumentacionListener listener) {
        this.listener = listener;
    }

    /**
     * The back key takes the same animated path as every other close.
     */
    @Override
    public void onBackPressed() {
        cerrar();
    }
}
