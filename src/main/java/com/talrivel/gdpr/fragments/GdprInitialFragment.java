/*
 * Builds the welcome step in code for a host activity that must implement
 * GdprInitialFragmentListener. The host supplies the header and welcome texts and gets each of the
 * three button taps. update fills the texts only when both the views and the listener exist, so
 * the host calls it again once its data has arrived.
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
 * Welcome step of the consent screen: the header and welcome texts, then accept all, configure
 * one by one, or postpone.
 */
public class GdprInitialFragment extends Fragment {

	public interface GdprInitialFragmentListener {
		String getTituloCabecera();

		String getTextoBienvenida();

		void aceptarConsentimientos();

		void gotoMainView();

		void enOtroMomento();
	}

	private GdprInitialFragmentListener listener;
	private TextView titulo;
	private TextView bienvenida;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement the listener; otherwise this cast throws
		// ClassCastException when the fragment attaches.
		listener = (GdprInitialFragmentListener) context;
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
		// 16dp in pixels; at density 2.0 this is 32, and the cast truncates any fraction.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);

		titulo = new TextView(context);
		titulo.setTextSize(20);
		root.addView(titulo);
		bienvenida = new TextView(context);
		root.addView(bienvenida);

		addButton(root, R.string.gdpr_aceptar_todos).setOnClickListener(v -> listener.aceptarConsentimientos());
		addButton(root, R.string.gdpr_configurar).setOnClickListener(v -> listener.gotoMainView());
		addButton(root, R.string.gdpr_en_otro_momento).setOnClickListener(v -> listener.enOtroMomento());
		// Shows the texts right away if the host already has them.
		update();
		return root;
	}

	private Button addButton(LinearLayout root, int text) {
		Button button = new Button(root.getContext());
		button.setText(text);
		root.addView(button);
		return button;
	}

	/**
	 * Shows the texts of the consultation, once it has arrived.
	 */
	public void update() {
		// titulo is null until onCreateView runs, which makes an early call from the host a no-op.
		if (titulo != null && listener != null) {
			titulo.setText(listener.getTituloCabecera());
			bienvenida.setText(listener.getTextoBienvenida());
		}
	}
}
