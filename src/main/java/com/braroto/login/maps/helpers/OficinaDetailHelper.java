/*
 * Fills the office detail panel of the map fragment from one OficinaClusterItem: address, name,
 * distance, opening hours, phone, ATM indicator and walking and driving durations, and binds the
 * buttons for calling, opening maps, sharing and closing. rellenarDetalle is the entry point; it
 * calls rellenarCajero and rellenarRutas, and rellenarRutas calls mostrarRuta only when the parent
 * reports location as enabled. mostrarRuta rebinds the route switch button so that each click
 * calls mostrarRuta again with the other route type. Every action handler first logs an analytics
 * event through registrarEvento and then hands the work to SocialMediaHelper or the parent
 * fragment.
 */
package com.braroto.login.maps.helpers;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braroto.login.R;
import com.braroto.login.maps.OficinaClusterItem;
import com.braroto.login.maps.OficinasFC;
import com.braroto.login.maps.ToxoMapFragment;
import com.braroto.login.maps.rutas.MapRouteResult;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.elroro.coreutils.CoreUtils;
import com.elroro.nomasystems.util.NomaLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.util.Hashtable;

/**
 * Holds no view references between calls; every fill looks its views up again, so the detail
 * layout must already be present when a method runs.
 */
public class OficinaDetailHelper {

	private static String LOG_TAG = "OficinaDetailHelper";
	private ToxoMapFragment padre;

	public OficinaDetailHelper(ToxoMapFragment p){
		padre = p;
	}

	/**
	 * Resolves ids against the parent's activity window, not the fragment's own view; the route
	 * switch button and route distance labels are found through padre.getView() instead.
	 */
	private View findViewById(int id){
		return padre.getmActivity().findViewById(id);
	}
	
	/**
	 * Each call replaces the click listeners set for the previous item, so a handler always acts
	 * on the item shown last. The panel is slid in only after all content is set.
	 */
	public void rellenarDetalle(final OficinaClusterItem item){
		
		// Two decimals with grouping, separators taken from the default locale: 1234.5 gives
		// "1,234.50" with English symbols.
		DecimalFormat df = new DecimalFormat("##,##0.00");
		TextView addressLabel = (TextView) findViewById(R.id.addressLabel);
		TextView sliding_addressLabel = (TextView) findViewById(R.id.sliding_addressLabel);

		TextView distanceLabel = (TextView) findViewById(R.id.distanceLabel);
		TextView sliding_distanceLabel = (TextView) findViewById(R.id.sliding_distanceLabel);

		TextView horarioLabel = (TextView) findViewById(R.id.horarioLabel);
		Button tlfnoButton = (Button) findViewById(R.id.tlfnoButton);//boton
		TextView tlfnoLabel = (TextView) findViewById(R.id.tlfnoLabel);
		View laySoloTelefonoOficina = findViewById(R.id.laySoloTelefonoOficina);
		//PM
		View layConTelefonoPM = findViewById(R.id.layConTelefonoPM);
		Button tlfnoGeneralButton = (Button) findViewById(R.id.tlfnoGeneralButton);//boton

		ImageButton btnCerrar = (ImageButton) findViewById(R.id.btnCerrar);//cerrar
		Button btnAbrirMapas = (Button) findViewById(R.id.btnAbrirMapas);//mapas
		Button btnCompartirSocial = (Button) findViewById(R.id.btnCompartirSocial);//social
		Button btnLlamarTlf = (Button) findViewById(R.id.btnLlamarTlf);//boton
		
		TextView nombreLabel = (TextView) findViewById(R.id.nombreLabel);
		TextView sliding_nombreLabel = (TextView) findViewById(R.id.sliding_nombreLabel);
		View btnAbrirMapaCaminando = findViewById(R.id.btn_abrir_mapa_caminando);
		View btnAbrirMapaCoche = findViewById(R.id.btn_abrir_mapa_coche);

		addressLabel.setText(item.getCentro().getAddress());
		sliding_addressLabel.setText(item.getCentro().getAddress());
		// Without a user location the labels are cleared, so the previous item's distance does not
		// stay on screen.
		if(item.getMyLocation()!=null){
			String dist;
			// Distances under 1 km are shown in metres: 0.35 km gives "350.00 m", and 2.5 km gives
			// "2.50 Km".
			if(item.getDistanceToMyPositionKM()<1){
				dist = df.format(item.getDistanceToMyPositionKM()*1000)+" m";
			}else{
				dist = df.format(item.getDistanceToMyPositionKM())+" Km";
			}
			distanceLabel.setText(String.format(padre.getResources().getString(R.string.maps_list_distance), dist));
			sliding_distanceLabel.setText(String.format(padre.getResources().getString(R.string.maps_list_distance), dist));
		}else{
			distanceLabel.setText("");
			sliding_distanceLabel.setText("");
		}
		nombreLabel.setText(item.getCentro().getName());

		sliding_nombreLabel.setText(item.getCentro().getName());
		horarioLabel.setText(item.getCentro().getOpeningString());
		tlfnoButton.setText(item.getCentro().getPhone());
		tlfnoLabel.setText(item.getCentro().getPhone());
		//PM
		final SocialMediaHelper socialMediaHelper = new SocialMediaHelper(padre);
		// When dialing is not available the listeners are set to null as well as the views being
		// disabled, so a handler bound for an earlier item cannot fire.
		if(socialMediaHelper.isDialAvailable()){
			tlfnoLabel.setEnabled(true);
			tlfnoLabel.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					registrarEvento(OficinasFC.V_LLAMAR);
					socialMediaHelper.dialOffice(item);
				}
			});
			tlfnoButton.setEnabled(true);
			tlfnoButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					registrarEvento(OficinasFC.V_LLAMAR);
					socialMediaHelper.dialOffice(item);
				}
			});
			// This button dials the general PM number rather than the item's own phone.
			tlfnoGeneralButton.setEnabled(true);
			tlfnoGeneralButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View view) {
					registrarEvento(OficinasFC.V_LLAMAR);
					//Llamar a teléfono general de P.M
					socialMediaHelper.dialPmOffice();
				}
			});
		}else{
			tlfnoLabel.setEnabled(false);
			tlfnoLabel.setOnClickListener(null);
			tlfnoButton.setEnabled(false);
			tlfnoButton.setOnClickListener(null);
			//PM
			tlfnoGeneralButton.setEnabled(false);
			tlfnoGeneralButton.setOnClickListener(null);
		}

		//PM
		btnAbrirMapas.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				registrarEvento(OficinasFC.V_ABRIR_MAPAS);
				socialMediaHelper.openInMaps(item, null);
			}
		});

		// The walking button passes "w" and the car button "d" to openInMaps; the plain maps
		// button passes null.
		btnAbrirMapaCaminando.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				registrarEvento(OficinasFC.V_ABRIR_MAPAS_ANDANDO);
				socialMediaHelper.openInMaps(item, "w");
			}
		});

		btnAbrirMapaCoche.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				registrarEvento(OficinasFC.V_ABRIR_MAPAS_COCHE);
				socialMediaHelper.openInMaps(item, "d");
			}

		});

		btnCompartirSocial.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				registrarEvento(OficinasFC.V_COMPARTIR);
				socialMediaHelper.publishOnMedia(item);
			}
		});

		btnLlamarTlf.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				registrarEvento(OficinasFC.V_LLAMAR);
				socialMediaHelper.dialOffice(item);
			}
		});

		//boton cerrar
		btnCerrar.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				padre.slideInactive();
			}
		});

		FloatingActionButton  changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
		//PM
		Button imgOficinaPM = (Button) findViewById(R.id.imgOficinaPM);
		// PM offices hide the route switch and the office-only phone layout and show the PM image
		// and general phone layout; other offices get the reverse. rellenarRutas only changes the
		// switch for non-PM offices, so this choice holds.
		if(item.getCentro().isPm()){
			changeRouteButton.setVisibility(View.GONE);
			imgOficinaPM.setVisibility(View.VISIBLE);
			layConTelefonoPM.setVisibility(View.VISIBLE);
			laySoloTelefonoOficina.setVisibility(View.GONE);
		} else {
			changeRouteButton.setVisibility(View.VISIBLE);
			imgOficinaPM.setVisibility(View.GONE);
			layConTelefonoPM.setVisibility(View.GONE);
			laySoloTelefonoOficina.setVisibility(View.VISIBLE);
		}

		rellenarCajero(item);

		rellenarRutas(item);

		// Mostrar boxInfo
		View mainHeader = findViewById(R.id.oficina_info_main_header);
		
		// If the header has not been laid out yet, getHeight returns 0 and the panel opens at 25.
		int anchoTotalHeader = mainHeader.getHeight() + 25;
		padre.slideActive(anchoTotalHeader);
	}

	/**
	 * Public so the durations can be refreshed on their own. Each duration label is written on
	 * every call, and the text comes from routeDuration plus a localized suffix.
	 */
	public void rellenarRutas(final OficinaClusterItem item){
		
		// Each duration label is written on every call; a missing route empties it.
		if(item.getRutaAPie()!=null){
			//a pie
			String textDistance2 = routeDuration(item.getRutaAPie());
			TextView tvTiempoCaminando = (TextView) findViewById(R.id.tvTiempoCaminando);
			tvTiempoCaminando.setText(textDistance2+" "+padre.getResources().getString(R.string.maps_duration_walking));
		}else{
			TextView tvTiempoCaminando = (TextView) findViewById(R.id.tvTiempoCaminando);
			tvTiempoCaminando.setText("");
		}
		if(item.getRutaCoche()!=null){
			//en coche
			String textDistance2 = routeDuration(item.getRutaCoche());
			TextView tvTiempoCoche = (TextView) findViewById(R.id.tvTiempoCoche);

			tvTiempoCoche.setText(textDistance2+" "+padre.getResources().getString(R.string.maps_duration_car));
		}else{
			TextView tvTiempoCoche = (TextView) findViewById(R.id.tvTiempoCoche);
			tvTiempoCoche.setText("");
		}

		FloatingActionButton  changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
		// The route view depends on location being enabled. Without it, only the switch's
		// visibility changes, and the duration labels above are kept.
		if(padre.locationEnabled()){

			// Las oficinas PM no muestran el botón de cambio de ruta
			if(!item.getCentro().isPm()){
				changeRouteButton.setVisibility(View.VISIBLE);
			}
			// Uses the route type last stored in the parent, so the panel opens on the mode the
			// user chose before.
			mostrarRuta(item,padre.getTipoRutaActual());
		}else{
			if(!item.getCentro().isPm()){
				changeRouteButton.setVisibility(View.GONE);
			}
		}
	}

	// Mostrar ruta
	private void mostrarRuta(final OficinaClusterItem item, int tipoRuta){

		// Any tipoRuta other than RUTA_ANDANDO is treated as the car route.
		FloatingActionButton  changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);

		TextView oficinaInfoRouteDistance = (TextView) padre.getView().findViewById(R.id.route_distance);

		TextView slidingRouteDistance = (TextView) padre.getView().findViewById(R.id.sliding_route_distance);
		// The icon shows the mode currently displayed, with the white variant while the panel is
		// collapsed. The click handler redraws the panel for the other mode, logs the change,
		// stores the new mode in the parent and then asks the parent to draw that route.
		if(tipoRuta == padre.RUTA_ANDANDO){
			
			int icono = R.drawable.icon_peaton;
			if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
				icono = R.drawable.icon_peaton_blanco;
			}
			
			Drawable iconoChange = padre.getResources().getDrawable(icono);
			changeRouteButton.setImageDrawable(iconoChange);

			changeRouteButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					NomaLog.debug(LOG_TAG,"Cambiando la ruta");
					mostrarRuta(item,padre.RUTA_COCHE);
					registrarEvento(OficinasFC.V_CAMBIAR_RUTA_COCHE);
					padre.setTipoRutaActual(padre.RUTA_COCHE);
					padre.showRoute(item.getRutaCoche(),item);
				}
			});

			// A null route shows the "- - -" placeholder from routeDuration.
			oficinaInfoRouteDistance.setText(routeDuration(item.getRutaAPie()));
			slidingRouteDistance.setText(routeDuration(item.getRutaAPie()));

		} else {
			
			int icono = R.drawable.icon_coche_azul;
			if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
				icono = R.drawable.icon_coche_blanco;
			}
			
			Drawable iconoChange = padre.getResources().getDrawable(icono);
			changeRouteButton.setImageDrawable(iconoChange);

			changeRouteButton.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					NomaLog.debug(LOG_TAG,"Cambiando la ruta");
					mostrarRuta(item,padre.RUTA_ANDANDO);
					registrarEvento(OficinasFC.V_CAMBIAR_RUTA_ANDANDO);
					padre.setTipoRutaActual(padre.RUTA_ANDANDO);
					padre.showRoute(item.getRutaAPie(),item);
				}
			});

			oficinaInfoRouteDistance.setText(routeDuration(item.getRutaCoche()));
			slidingRouteDistance.setText(routeDuration(item.getRutaCoche()));

		}
	}

	/**
	 * Sends the action name under the key "tipo_accion" in a one-entry table, always under the
	 * same detail-action event id.
	 */
	private void registrarEvento(String evento){
		Hashtable<String, String> eventContext = new Hashtable<String, String>();
		eventContext.put("tipo_accion", evento);
		CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE_ACCION, eventContext);
	}

	/**
	 * Offices flagged as either cajero or mixta count as having an ATM. The icon and text are
	 * looked up inside the btnDisponeCajero layout.
	 */
	private void rellenarCajero(OficinaClusterItem item){
		LinearLayout btnDisponeCajero = (LinearLayout) findViewById(R.id.btnDisponeCajero);
		TextView disponeCajeroText = (TextView) btnDisponeCajero.findViewById(R.id.disponeCajeroText);
		ImageView iconoCajero = (ImageView) btnDisponeCajero.findViewById(R.id.icono_cajero);

		CentroSQLVO centro=item.getCentro();
		if(centro.isCajero()||centro.isMixta()){
			iconoCajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_cajero));
			disponeCajeroText.setText(R.string.maps_hay_cajero);
		}else{
			iconoCajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_no_cajero));
			disponeCajeroText.setText(R.string.maps_no_hay_cajero);
		}
	}

	/**
	 * Turns the route's duration in seconds into at most two localized parts, or "- - -" for a
	 * null route. For 3725 s: minutes = 62 % 60 = 2, hours = 1 and days = 0, so the result is the
	 * hours and minutes plurals joined with ", ". For 90061 s: days = 1 and hours = 25 % 24 = 1,
	 * so only the days and hours are shown and the minutes are dropped. Under 60 s the result is 0
	 * minutes. The day count is taken % 365.
	 */
	private String routeDuration(MapRouteResult route){
		String duracion = "- - -";
		if(route != null){
			int duracionSeg 	= route.getDurationValue();
			int duracionMin 	= (duracionSeg/60)%60;
			int duracionHoras 	= (duracionSeg/3600)%24;
			int duracionDias 	= (duracionSeg/(60*60*24))%365;
			
			Resources res = padre.getResources();
			
			if(duracionDias > 0){
				// getQuantityString uses the count both to choose the plural form and as the
				// format argument.
				String dias 	= res.getQuantityString(R.plurals.map_dias, duracionDias, duracionDias);
				String horas 	= res.getQuantityString(R.plurals.map_horas, duracionHoras, duracionHoras);
				duracion = dias + ", " + horas;
			} else if(duracionHoras > 0){
				String horas 	= res.getQuantityString(R.plurals.map_horas, duracionHoras, duracionHoras);
				String minutos 	= res.getQuantityString(R.plurals.map_minutos, duracionMin, duracionMin);
				duracion = horas + ", " + minutos;
			} else {
				String minutos 	= res.getQuantityString(R.plurals.map_minutos, duracionMin, duracionMin);
				duracion = minutos;
			}	
		}
		
		return duracion;
	}

}
