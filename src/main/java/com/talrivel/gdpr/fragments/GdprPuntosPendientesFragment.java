/*
 * Builds in code a static screen of one text and three buttons for a host activity that must
 * implement GdprPendientesFragmentListener. Each tap goes straight to the host:
 * aceptarConsentimientos, seguroNoAceptar or gotoMainView. The fragment keeps no state of its own
 * besides the listener.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrivel.R;

/**
 * Asked when some consents stay unaccepted after a change: accept them all, keep the selection,
 * or go back to the list.
 */
public class GdprPuntosPendientesFragment extends Fragment {

	public interface GdprPendientesFragmentListener {
		void aceptarConsentimientos();

		void seguroNoAceptar();

		void gotoMainView();
	}

	private GdprPendientesFragmentListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener; otherwise this cast throws
		// ClassCastException when the fragment attaches.
		listener = (GdprPendientesFragmentListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		// A clickable root consumes touches on its empty areas, so they don't reach views lying
		// underneath.
		root.setClickable(true);
		// 16dp in pixels; at density 3.0 this is 48.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);

		TextView texto = new TextView(context);
		texto.setText(R.string.gdpr_pendientes_texto);
		root.addView(texto);

		Button aceptar = new Button(context);
		aceptar.setText(R.string.gdpr_aceptar_todos);
		// onAttach runs before onCreateView, so listener is already set when these buttons can be
		// tapped.
		aceptar.setOnClickListener(v -> listener.aceptarConsentimientos());
		root.addView(aceptar);
		Button noAceptar = new Button(context);
		noAceptar.setText(R.string.gdpr_no_aceptar);
		noAceptar.setOnClickListener(v -> listener.seguroNoAceptar());
		root.addView(noAceptar);
		Button revisar = new Button(context);
		revisar.setText(R.string.gdpr_revisar);
		revisar.setOnClickListener(v -> listener.gotoMainView());
		root.addView(revisar);
		return root;
	}
}
