/*
 * Builds a map settings dialog where the user picks a map mode (normal, hybrid or satellite) and a
 * distance on a slider. The mode starts from the listener's current one, and each mode button
 * updates it and the visible check marks. On OK the listener gets the mode and, only when it
 * differs from the current zoom, a zoom level computed from the screen width and the slider
 * distance; an analytics event then records the chosen values. The slider position lives in a
 * static field, so later dialogs start where the last confirmed one left it.
 */
package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.braroto.login.maps.OficinasFC;
import com.braroto.login.maps.ToxoMapFragment;
import com.braroto.login.maps.listeners.MapConfListener;
import com.elroro.coreutils.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class MapConfDialog {

	private static String LOG_TAG = "MapConfDialog";
	private AlertDialog alert;
	private View chkNormal;
	private View chkHibrido;
	private View chkSatelite;
	private int modoSeleccionado;
	private MapConfListener mListener;
	private SeekBar zoomBar;
	/**
	 * Shared by all instances; -1 means no distance has been confirmed yet, and the slider then
	 * starts at 10, which is 88 km.
	 */
	private static int selectedProgressZoomBar = -1;
	private TextView txtDistancia;
	private DecimalFormat df;

	public MapConfDialog(Activity activity, MapConfListener listener) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// The screen width in pixels is captured here for the OK handler's zoom calculation.
		final int width = size.x;
		
		df = new DecimalFormat("##,##0.00");
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				activity);
		alertDialogBuilder.setTitle(activity.getResources().getString(
				R.string.maps_configuration_title));
		mListener = listener;
		// With a null listener the mode keeps the int default 0, and OK only dismisses the dialog.
		if (listener != null) {
			setModoSeleccionado((listener.getModoMapaActual()));
		}
		View view = activity.getLayoutInflater().inflate(R.layout.opciones_mapas, null);
		alertDialogBuilder.setView(view);
		alertDialogBuilder.setCancelable(true);
		alertDialogBuilder.setNegativeButton(R.string.cmd_Cerrar,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		alertDialogBuilder.setPositiveButton(R.string.cmd_Ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (mListener != null) {
							Hashtable<String, String> params = new Hashtable<String, String>();
							// A mode matching none of the three constants adds no tipo_mapa entry
							// but is still passed to cambiarModoMapa.
							if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE) {
								params.put("tipo_mapa", OficinasFC.V_SATELITE);
							}
							else if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO) {
								params.put("tipo_mapa", OficinasFC.V_HIBRIDO);
							}
							else if (getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL) {
								params.put("tipo_mapa", OficinasFC.V_STANDARD);
							}

							mListener.cambiarModoMapa(getModoSeleccionado());
							// The current zoom is truncated, for example 11.7 becomes 11, before
							// being compared with the whole-number level computed below.
							int currentZoom = Float.valueOf(mListener.getZoomActual()).intValue();
							int desiredKm = desiredKm();
							int desiredZoom = calculateZoomLevel(width, desiredKm);
							// When the levels differ, the distancia entry records the zoom level,
							// not kilometres.
							if (currentZoom != desiredZoom) {
								NomaLog.debug(getLogTag(), "CurrentZoom [ "
										+ currentZoom + " ] DesiredZoom [ "
										+ desiredZoom + " ]");
								params.put("distancia", String
										.valueOf(desiredZoom));
								mListener.cambiarZoom(desiredZoom);
							}
							CoreUtils.registrarEvento(
									OficinasFC.EV_MAPA_CONFIGURACION_PARAMETROS,
									params);
						}
						
						dialog.dismiss();
					}
				});
		
		txtDistancia = (TextView) view.findViewById(R.id.txtDistancia);
		chkNormal = view.findViewById(R.id.chkNormal);
		chkHibrido = view.findViewById(R.id.chkHibrid);
		chkSatelite = view.findViewById(R.id.chkSatelite);
		zoomBar = (SeekBar) view.findViewById(R.id.zoom);
		zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The label uses the same formula as desiredKm, for example progress 4 shows
				// "40.00 km".
				txtDistancia.setText(df.format((progress+1) * 8) + " km");
			}
		});
		zoomBar.incrementProgressBy(1);

		if (mListener != null) {
			NomaLog.debug(LOG_TAG, "selectedProgressZoomBar [ "
					+ selectedProgressZoomBar + " ]");
			// The last confirmed slider position is restored only when a listener is present.
			if (selectedProgressZoomBar != -1) {
				zoomBar.setProgress(selectedProgressZoomBar);
			} else {
				zoomBar.setProgress(10);
			}
		}

		// Shows the check for the starting mode before the dialog is created.
		changeChecks();
		alert = alertDialogBuilder.create();
		
		view.findViewById(R.id.btnNormalMap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_NORMAL);
			    changeChecks();
			}
		});
		
		view.findViewById(R.id.btnHibridMap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_HIBRIDO);
			    changeChecks();
			}
		});
		
		view.findViewById(R.id.btnSateliteMap).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_SATELITE);
			    changeChecks();
			}
		});
	}

	// Halves the meters per pixel, one zoom level at a time, until the screen width fits the distance
	private int calculateZoomLevel(int screenWidth, int driving_distance_in_km) {
		// Worked example: a width of 1080 px and 88 km need meters_in_px × 1080 ≤ 88000; after ten
		// halvings 152.87 × 1080 ≈ 165100 is still too wide, the eleventh gives 76.44 × 1080 ≈
		// 82551, so zoomValue is 1 + 11 = 12.
		int meters_size = 1000;
		int driving_distance_in_meter = driving_distance_in_km * meters_size;
		double meters_in_px = 156542.984375;
		int zoomValue = 1;
		while ((meters_in_px * screenWidth) > driving_distance_in_meter) {
			NomaLog.debug(LOG_TAG, "calculateZoomLevel ((" + meters_in_px
					+ " * " + screenWidth + ") > " + driving_distance_in_meter
					+ ")");
			meters_in_px /= 2.0;
			zoomValue++;
		}
		NomaLog.debug(LOG_TAG, "calculateZoomLevel = " + zoomValue + " [ "
				+ screenWidth + " ]" + "[ " + driving_distance_in_km + " ]");
		return zoomValue;

	}

	/**
	 * Exactly one check mark is visible when the mode is one of the three constants, and none
	 * otherwise.
	 */
	private void changeChecks() {
		chkSatelite
				.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE) ? View.VISIBLE
						: View.GONE);
		chkHibrido.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO) ? View.VISIBLE
				: View.GONE);
		chkNormal.setVisibility((getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL) ? View.VISIBLE
				: View.GONE);
	}

	public static String getLogTag() {
		return LOG_TAG;
	}

	private int desiredKm() {
		// Saving the slider position here means it is stored only when OK runs with a listener;
		// closing or cancelling keeps the previous value.
		selectedProgressZoomBar = zoomBar.getProgress();
		// Progress 0 gives 8 km and progress 10 gives 88 km. The label shows the same distance.
		return (zoomBar.getProgress() + 1) * 8;
	}

	public void execute() {
		// Shows the dialog built once in the constructor, so the same controls and selections
		// appear if it is shown again.
		alert.show();
	}

	public int getModoSeleccionado() {
		return modoSeleccionado;
	}

	public void setModoSeleccionado(int modoSeleccionado) {
		this.modoSeleccionado = modoSeleccionado;
	}
	
}
