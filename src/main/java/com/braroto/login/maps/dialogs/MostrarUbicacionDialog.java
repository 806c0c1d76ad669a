/*
 * Shows a dialog with no title asking the user to turn on location. Each button records an
 * analytics event with ir_config set to "TRUE" or "FALSE". The activate button then opens the
 * system location settings and finishes the calling activity, while the other button only
 * dismisses the dialog.
 */
package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.braroto.login.maps.OficinasFC;
import com.elroro.coreutils.CoreUtils;

public class MostrarUbicacionDialog {

	private AlertDialog alert;
	private Activity context;
	private Dialog dialog;
	
	public MostrarUbicacionDialog(Activity _context) {
		context = _context;
		// The dialog takes the Theme_AppCompat style and the activar_posicion layout; both buttons
		// are found in that layout, so it must contain both ids.
		dialog = new Dialog(context, R.style.Theme_AppCompat);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activar_posicion);
		TextView btnActivarPosicion = (TextView) dialog.findViewById(R.id.btnActivarPosicion);
		btnActivarPosicion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "TRUE");
				Intent intentSettings = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				context.startActivity(intentSettings);
				// The calling activity is finished right after the settings screen is started, so
				// going back from settings does not return to it.
				context.finish();
			}
		});
		
		TextView btnOtroMomento = (TextView) dialog.findViewById(R.id.btnOtroMomento);
		btnOtroMomento.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "FALSE");
				dialog.dismiss();
			}
		});
	}
	
	public void execute() {
		// Shows the dialog built in the constructor; nothing is shown until this is called.
		dialog.show();
	}
}
