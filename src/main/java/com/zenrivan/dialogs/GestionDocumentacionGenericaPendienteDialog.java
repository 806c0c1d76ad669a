/*
 * Shows a bottom menu for choosing how to supply a pending document: take a photo, pick one from
 * the gallery, or attach a document. Each choice calls the matching listener method (camera,
 * gallery, document) and then closes with animation. A backdrop tap or the back key closes without
 * calling the listener. Opening animates the root and options container, and the base
 * onBackPressed dismisses the dialog once the container's slide-down ends.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.subidadeficheros.listener.OnGestionSeleccionDocumentoListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class GestionDocumentacionGenericaPendienteDialog  extends DialogoOperacionesBase {

    private OnGestionSeleccionDocumentoListener listener;
    private View rootView;
    private View llOpcionesContainer;
    private View seccionHacerFoto;
    private View seccionAdjuntarFoto;
    private View seccionAdjuntarDocumento;

    public GestionDocumentacionGenericaPendienteDialog(final Context context, OnGestionSeleccionDocumentoListener detalleClickListener, int estilo) {
        // The layout passed to the base constructor must contain all five ids looked up below.
        super(context, null, true, R.layout.menu_operaciones_gestionar_documentacion_pendiente_generica, estilo);
        setDetalleClickListener(detalleClickListener);

        rootView = findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);

        seccionHacerFoto = findViewById(R.id.seccionHacerFoto);
        seccionAdjuntarFoto = findViewById(R.id.seccionAdjuntarFoto);
        seccionAdjuntarDocumento = findViewById(R.id.seccionAdjuntarDocumento);

        // The backdrop only closes; no source is reported to the listener, so the caller learns
        // nothing of the dismissal through it.
        rootView.setOnClickListener(v -> {
            cerrar();
        });

        seccionHacerFoto.setOnClickListener(v -> {
            // The callback runs first, so any work it starts begins while the exit animation is
            // still playing.
            listener.onCameraClickListener();
            cerrar();
        });
        seccionAdjuntarFoto.setOnClickListener(v -> {
            listener.onGaleryClickListener();
            cerrar();
        });

        seccionAdjuntarDocumento.setOnClickListener(v -> {
            // The document entry reports through onDocumentoClickListener, separate from the two
            // photo entries.
            listener.onDocumentoClickListener();
            cerrar();
        });


        Animation animShowDialog = AnimationUtils.loadAnimation( context, R.anim.show_gestionar);
        Animation animShowOpciones = AnimationUtils.loadAnimation( context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(animShowDialog);
        llOpcionesContainer.startAnimation(animShowOpciones);

    }

    /**
     * Starts both exit animations; the listener on the container animation defers the real
     * dismissal until the slide-down ends.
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
                // Skips this class's onBackPressed override, which would only restart cerrar
                // instead of dismissing.
                GestionDocumentacionGenericaPendienteDialog.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public OnGestionSeleccionDocumentoListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnGestionSeleccionDocumentoListener listener) {
        this.listener = listener;
    }

    /**
     * Routes the back key into the animated close instead of an immediate dismissal.
     */
    @Override
    public void onBackPressed() {
        cerrar();
    }

}
