/*
 * Shows a bottom menu with two ways to supply a pending document, take a photo or pick one from
 * the gallery, reporting the choice to an OnGestionDNIListener. Clicks go through two static
 * helpers: getListener reads the dialog's listener and closeDialog starts its animated close.
 * Opening animates the root and options container. Closing animates them out, and the base
 * onBackPressed dismisses the dialog once the container's slide-down ends. A backdrop tap or the
 * back key closes without calling the listener.
 */
package com.zenrivan.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenrivan.R;
import com.zenrivan.detalledocumentacionpendiente.listener.OnGestionDNIListener;
import com.elroro.screen.dialogs.DialogoOperacionesBase;

public class GestionDocumentacionPendienteDialog extends DialogoOperacionesBase {

    private OnGestionDNIListener listener;
    private View rootView;
    private View llOpcionesContainer;
    private View seccionHacerFoto;
    private View seccionAdjuntarFoto;

    public GestionDocumentacionPendienteDialog(final Context context, OnGestionDNIListener detalleClickListener, int estilo) {
        // The views below are looked up right after the base constructor, which receives this
        // layout id.
        super(context, null, true, R.layout.menu_operaciones_gestionar_documentacion_pendiente, estilo);
        setDetalleClickListener(detalleClickListener);

        rootView = findViewById(R.id.root_view);
        llOpcionesContainer = findViewById(R.id.ll_opciones_container);


        seccionHacerFoto = findViewById(R.id.seccionHacerFoto);
        seccionAdjuntarFoto = findViewById(R.id.seccionAdjuntarFoto);

        // The backdrop closes without notifying the listener.
        rootView.setOnClickListener(v -> closeDialog(GestionDocumentacionPendienteDialog.this));

        seccionHacerFoto.setOnClickListener(v -> {
            // Reads the listener through the static accessor at click time, so a listener replaced
            // by setDetalleClickListener after construction is the one called.
            getListener(GestionDocumentacionPendienteDialog.this).onCameraClickListener();
            closeDialog(GestionDocumentacionPendienteDialog.this);
        });
        seccionAdjuntarFoto.setOnClickListener(v -> {
            getListener(GestionDocumentacionPendienteDialog.this).onGaleryClickListener();
            closeDialog(GestionDocumentacionPendienteDialog.this);
        });

        Animation animShowDialog = AnimationUtils.loadAnimation( context, R.anim.show_gestionar);
        Animation animShowOpciones = AnimationUtils.loadAnimation( context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(animShowDialog);
        llOpcionesContainer.startAnimation(animShowOpciones);

    }

    /**
     * Static wrapper around the private cerrar for a given dialog. dlg must not be null.
     */
    public static void closeDialog(GestionDocumentacionPendienteDialog dlg) {
        dlg.cerrar();
    }

    /**
     * Returns the current listener field of dlg, which may be null if it was set to null.
     */
    public static OnGestionDNIListener getListener(GestionDocumentacionPendienteDialog dlg) {
        return dlg.listener;
    }

    /**
     * Only the container animation carries the end listener, so its duration decides when the
     * dialog is dismissed.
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
                // The base onBackPressed is called directly; going through this class's override
                // would restart cerrar and never dismiss.
                GestionDocumentacionPendienteDialog.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public OnGestionDNIListener getDetalleClickListener() {
        return listener;
    }

    public void setDetalleClickListener(OnGestionDNIListener listener) {
        this.listener = listener;
    }

    /**
     * The back key runs the animated close, the same path as every click in this menu.
     */
    @Override
    public void onBackPressed() {
        cerrar();
    }
}
