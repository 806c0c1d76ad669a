package com.talrivel.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.talrivel.gdpr.GdprActivity;

/**
 * Opens the consent screen for the indicators whose ids are given (comma separated; empty for
 * all). In carousel mode it is started for a result and back is not allowed.
 */
public class GdprActivityAction extends ActivityAction {

	private final String indicadores;
	private final String gdprTag;
	private final boolean modoCarrusel;
	private final int requestCode;

	public GdprActivityAction(Context context, String indicadores) {
		this(context, indicadores, null, false, -1);
	}

	public GdprActivityAction(Context context, String indicadores, String gdprTag, boolean modoCarrusel, int requestCode) {
		super(context);
		this.indicadores = indicadores;
		this.gdprTag = gdprTag;
		this.modoCarrusel = modoCarrusel;
		this.requestCode = requestCode;
	}

	@Override
	public void execute() {
		Intent intent = new Intent(getContext(), GdprActivity.class);
		intent.putExtra("INDICADORES_PUBLICIDAD", indicadores);
		intent.putExtra("ALLOW_BACK", !modoCarrusel);
		intent.putExtra("MODO_CARRUSEL", modoCarrusel);
		if (gdprTag != null) {
			intent.putExtra("GDPR_TAG", gdprTag);
		}
		if (modoCarrusel && getContext() instanceof Activity) {
			((Activity) getContext()).startActivityForResult(intent, requestCode);
		} else {
			getContext().startActivity(intent);
		}
	}
}
