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
 * Last word after the user confirmed not accepting some consents: save the selection as it is, or
 * go back to the list.
 */
public class GdprPuntosPendientesNegativosFragment extends Fragment {

	public interface GdprPendientesNegativoFragmentListener {
		void continuarConConsentimientos();

		void gotoMainView();
	}

	private GdprPendientesNegativoFragmentListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (GdprPendientesNegativoFragmentListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setClickable(true);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);

		TextView texto = new TextView(context);
		texto.setText(R.string.gdpr_pendientes_negativos_texto);
		root.addView(texto);

		Button guardar = new Button(context);
		guardar.setText(R.string.gdpr_guardar);
		guardar.setOnClickListener(v -> listener.continuarConConsentimientos());
		root.addView(guardar);
		Button revisar = new Button(context);
		revisar.setText(R.string.gdpr_revisar);
		revisar.setOnClickListener(v -> listener.gotoMainView());
		root.addView(revisar);
		return root;
	}
}
