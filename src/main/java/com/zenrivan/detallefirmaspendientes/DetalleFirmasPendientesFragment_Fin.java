package com.zenrivan.detallefirmaspendientes;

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

import com.zenrivan.R;
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO;

/**
 * The answer of the bank to the signature: its title, text and notice.
 */
public class DetalleFirmasPendientesFragment_Fin extends Fragment {

	public interface OnDetalleFirmasPendientesFinListener {
		ResultadoFirmaDiferidaFirmarVO getResultadoFirmar();
	}

	private OnDetalleFirmasPendientesFinListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (OnDetalleFirmasPendientesFinListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);

		ResultadoFirmaDiferidaFirmarVO resultado = listener.getResultadoFirmar();
		if (resultado != null) {
			TextView titulo = new TextView(context);
			titulo.setTextSize(20);
			titulo.setText(resultado.getTxtTitulo());
			root.addView(titulo);
			TextView texto = new TextView(context);
			texto.setText(resultado.getTxtDescripcion());
			root.addView(texto);
			TextView aviso = new TextView(context);
			aviso.setText(resultado.getTxtAviso());
			root.addView(aviso);
		}
		Button finalizar = new Button(context);
		finalizar.setText(R.string.detalle_firmas_pendientes_finalizar);
		finalizar.setOnClickListener(v -> requireActivity().finish());
		root.addView(finalizar);
		return root;
	}
}
