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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.detallefirmaspendientes.adapter.DetalleFirmasPendientesAdapter;
import com.zenrivan.utils.DateUtil;
import com.zenrivan.vo.DetalleFirmaPendienteVO;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A pending signature request: what it is, until when, and who signs it; it is signed from here,
 * or left.
 */
public class DetalleFirmasPendientesFragment_Inicio extends Fragment {

	public interface OnDetalleFirmasPendientesInicioListener {
		DetalleFirmaPendienteVO getDetalleFirmasPendientes();

		void onFirmarClick();

		void onDetalleContratoClick();
	}

	private OnDetalleFirmasPendientesInicioListener listener;
	private TextView descripcion;
	private TextView fechas;
	private RecyclerView firmantes;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (OnDetalleFirmasPendientesInicioListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = inflater.getContext();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);

		descripcion = new TextView(context);
		descripcion.setTextSize(18);
		root.addView(descripcion);
		fechas = new TextView(context);
		root.addView(fechas);
		firmantes = new RecyclerView(context);
		firmantes.setLayoutManager(new LinearLayoutManager(context));
		root.addView(firmantes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

		Button firmar = new Button(context);
		firmar.setText(R.string.detalle_firmas_pendientes_firmar);
		firmar.setOnClickListener(v -> listener.onFirmarClick());
		root.addView(firmar);
		Button volver = new Button(context);
		volver.setText(R.string.detalle_firmas_pendientes_volver);
		volver.setOnClickListener(v -> listener.onDetalleContratoClick());
		root.addView(volver);

		if (listener.getDetalleFirmasPendientes() != null) {
			loadDetalle(listener.getDetalleFirmasPendientes());
		}
		return root;
	}

	/**
	 * Shows the request once it has arrived.
	 */
	public void loadDetalle(DetalleFirmaPendienteVO detalle) {
		if (descripcion == null) {
			return;
		}
		descripcion.setText(detalle.getDescripcion());
		fechas.setText(String.format("%s - %s", fecha(detalle.getFechaInicio()), fecha(detalle.getFechaFin())));
		firmantes.setAdapter(new DetalleFirmasPendientesAdapter(requireContext(), detalle.getListadoIntervinientes(), ""));
	}

	/** A date of the bank (UTC) as the mailbox shows its dates; one it can't read, as it came. */
	private String fecha(String fecha) {
		try {
			return new SimpleDateFormat(getString(R.string.message_date_format)).format(DateUtil.parseDate(fecha));
		} catch (ParseException e) {
			return fecha;
		}
	}
}
