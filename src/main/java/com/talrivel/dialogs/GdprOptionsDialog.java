/*
 * Builds an AlertDialog.Builder once and maps its three buttons to the listener: positive to
 * aceptarConsentimientos, neutral to continuarConConsentimientos and negative to enOtroMomento.
 * Each show call creates and displays a new dialog from the same builder.
 */
package com.talrivel.dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.talrivel.R;

/**
 * Shown when the user updates without touching any consent: accept them all, keep the selection,
 * or postpone.
 */
public class GdprOptionsDialog {

	public interface GdprOptionsDialogListener {
		void aceptarConsentimientos();

		void continuarConConsentimientos();

		void enOtroMomento();
	}

	private final AlertDialog.Builder builder;

	public GdprOptionsDialog(Context context, GdprOptionsDialogListener listener) {
		// The lambdas capture listener, which is called only when a button is tapped, so it must
		// not be null by then.
		builder = new AlertDialog.Builder(context)
				.setMessage(R.string.gdpr_opciones_texto)
				.setPositiveButton(R.string.gdpr_aceptar_todos, (dialog, which) -> listener.aceptarConsentimientos())
				.setNeutralButton(R.string.gdpr_mantener, (dialog, which) -> listener.continuarConConsentimientos())
				.setNegativeButton(R.string.gdpr_en_otro_momento, (dialog, which) -> listener.enOtroMomento());
	}

	public void show() {
		builder.show();
	}
}
