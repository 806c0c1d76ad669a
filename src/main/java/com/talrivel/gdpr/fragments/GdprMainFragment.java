/*
 * Renders the consent list for a host activity that must implement GdprMainFragmentListener; the
 * host owns the groups, the indicators and their selection. pintarIndicadores clears the container
 * and rebuilds every view from that state: the title, the all switch, the indicators under each
 * group name, then the update button. A single switch writes its selection straight into its
 * indicator object and calls setCambioAlgo. The all switch asks the host to mark everything and
 * then redraws, so the single switches show the new state.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrivel.R;
import com.talrivel.vo.GrupoGDPRVO;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;

/**
 * The consents, by group: one switch per indicator, one "all" switch per group, the explanation of
 * each indicator and the update button.
 */
public class GdprMainFragment extends Fragment {

	public interface GdprMainFragmentListener {
		String getTituloCabecera();

		ArrayList<GrupoGDPRVO> getGrupos();

		ArrayList<IndicadorGDPRVO> getListadoIndicadores();

		void marcarTodos(boolean flag);

		boolean todosMarcados();

		void setCambioAlgo();

		void mostrarTextoDescriptivo(String idIndicadorGDPR);

		void actualizarPermisos();
	}

	private GdprMainFragmentListener listener;
	private LinearLayout contenido;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (GdprMainFragmentListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Context context = inflater.getContext();
		ScrollView scroll = new ScrollView(context);
		scroll.setBackgroundColor(Color.WHITE);
		scroll.setClickable(true);
		contenido = new LinearLayout(context);
		contenido.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		contenido.setPadding(padding, padding, padding, padding);
		scroll.addView(contenido);
		pintarIndicadores();
		return scroll;
	}

	/**
	 * Draws the indicators again from the host's list.
	 */
	public void pintarIndicadores() {
		// Safe to call before the view exists or while the host has no indicator list; it then
		// draws nothing.
		if (contenido == null || listener == null || listener.getListadoIndicadores() == null) {
			return;
		}
		// Clearing first keeps repeated calls from stacking a second copy of the views.
		contenido.removeAllViews();
		Context context = contenido.getContext();

		TextView titulo = new TextView(context);
		titulo.setTextSize(20);
		titulo.setText(listener.getTituloCabecera());
		contenido.addView(titulo);

		CheckBox todos = new CheckBox(context);
		todos.setText(R.string.gdpr_aceptar_todos);
		todos.setChecked(listener.todosMarcados());
		// The order matters: marcarTodos updates the indicators, and the redraw reads them back
		// into the switches. This is a click listener, so setChecked during drawing does not fire
		// it.
		todos.setOnClickListener(v -> {
			listener.marcarTodos(todos.isChecked());
			listener.setCambioAlgo();
			pintarIndicadores();
		});
		contenido.addView(todos);

		ArrayList<GrupoGDPRVO> grupos = listener.getGrupos();
		// With groups, only indicators whose idGrupo equals a group's id are drawn. An indicator
		// with idGrupo "C" and groups "A" and "B" is skipped, and a group with a null id shows
		// only its name. Without groups, every indicator is drawn in list order.
		if (grupos != null && !grupos.isEmpty()) {
			for (GrupoGDPRVO grupo : grupos) {
				TextView nombre = new TextView(context);
				nombre.setTextSize(18);
				nombre.setText(grupo.getNombreGrupo());
				contenido.addView(nombre);
				for (IndicadorGDPRVO indicador : listener.getListadoIndicadores()) {
					if (grupo.getIdGrupo() != null && grupo.getIdGrupo().equals(indicador.getIdGrupo())) {
						pintarIndicador(indicador);
					}
				}
			}
		} else {
			for (IndicadorGDPRVO indicador : listener.getListadoIndicadores()) {
				pintarIndicador(indicador);
			}
		}

		Button actualizar = new Button(context);
		actualizar.setText(R.string.btn_update_app);
		actualizar.setOnClickListener(v -> listener.actualizarPermisos());
		contenido.addView(actualizar);
	}

	private void pintarIndicador(IndicadorGDPRVO indicador) {
		Context context = contenido.getContext();
		CheckBox check = new CheckBox(context);
		// Falls back to the title when the indicator has no text.
		check.setText(indicador.getTexto() != null ? indicador.getTexto() : indicador.getTitulo());
		// The state is set before the listener is attached, so drawing does not call
		// setCambioAlgo.
		check.setChecked(indicador.isSeleccionado());
		// A single change does not redraw, so the all switch keeps its drawn state until the next
		// pintarIndicadores.
		check.setOnCheckedChangeListener((button, checked) -> {
			// The selection is written as the string "S" or "N".
			indicador.setSeleccionado(checked ? "S" : "N");
			listener.setCambioAlgo();
		});
		contenido.addView(check);

		// The more-info link appears only for a non-empty explanation and sends the indicator's id
		// to the host.
		if (indicador.getTextoExplicativo() != null && !indicador.getTextoExplicativo().isEmpty()) {
			TextView info = new TextView(context);
			info.setText(R.string.gdpr_mas_info);
			info.setTextColor(Color.BLUE);
			info.setOnClickListener(v -> listener.mostrarTextoDescriptivo(indicador.getId()));
			contenido.addView(info);
		}
	}
}
