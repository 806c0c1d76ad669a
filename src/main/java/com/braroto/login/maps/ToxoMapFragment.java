/*
 * Displays offices on a Google map, in a list and in an autocomplete search field, and opens a
 * detail panel for the office picked in any of them. Arguments from newInstance give the user's
 * position and an optional destination. onViewCreated starts the asynchronous map load and the
 * office load through OficinasHelper, which reports back through procesarCajeros. The two can
 * finish in either order, so onMapReady and procesarCajeros both call mostrarCentrosEnMapa, which
 * waits until markerManager exists. listaCentros is the one list that the list adapter, the sort
 * and the markers all share, while the search field receives a copy.
 */
package com.braroto.login.maps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braroto.login.R;
import com.braroto.login.maps.adapter.OficinaSearcherArrayAdapter;
import com.braroto.login.maps.adapter.OficinasListAdapter;
import com.braroto.login.maps.dialogs.MapConfDialog;
import com.braroto.login.maps.dialogs.MostrarUbicacionDialog;
import com.braroto.login.maps.helpers.OficinaDetailHelper;
import com.braroto.login.maps.helpers.OficinasHelper;
import com.braroto.login.maps.interfaces.MapControllerIface;
import com.braroto.login.maps.interfaces.MapProcessor;
import com.braroto.login.maps.listeners.FocusListener;
import com.braroto.login.maps.listeners.MapConfListener;
import com.braroto.login.maps.rutas.MapRouteResult;
import com.braroto.login.maps.utils.MapsUtils;
import com.braroto.login.maps.views.ClearableAutoCompleteTextView;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.braroto.login.maps.vo.ToxoLocationVO;
import com.braroto.login.provider.LoginIntegrator;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The offices map of MapActivity: loads the centres through OficinasHelper, shows them on the map,
 * in a list sorted by distance and in the search field, and fills the sliding detail panel with
 * the one picked.
 */
public class ToxoMapFragment extends Fragment implements MapProcessor, MapControllerIface,
        MapConfListener, FocusListener, OnMapReadyCallback {

    /**
     * These equal GoogleMap's map-type constants, so a mode goes straight to setMapType;
     * modoMapaActual keeps the choice until the map is ready.
     */
    public static final int MODO_MAPA_NORMAL = GoogleMap.MAP_TYPE_NORMAL;
    public static final int MODO_MAPA_SATELITE = GoogleMap.MAP_TYPE_SATELLITE;
    public static final int MODO_MAPA_HIBRIDO = GoogleMap.MAP_TYPE_HYBRID;

    /**
     * Values for tipoRutaActual, which this class only stores and returns.
     */
    public static final int RUTA_ANDANDO = 0;
    public static final int RUTA_COCHE = 1;

    private static final String ARG_LOCATION = "location";
    private static final String ARG_DESTINATION = "destination";
    /**
     * The initial camera zoom. mostrarLocalizacion raises the zoom to at least 15 when it focuses
     * an office.
     */
    private static final float ZOOM_INICIAL = 13f;

    /**
     * Set in onAttach by casting the context, so a host that is not a FragmentActivity throws
     * ClassCastException there.
     */
    private FragmentActivity mActivity;
    /**
     * Null when the arguments carry no location. In that case the own-location layer is off, the
     * initial camera move is skipped and locationEnabled returns false.
     */
    private Location myPosition;
    /**
     * When set, cargarOficinaEspecifica replaces the full load, and procesarCajeros focuses the
     * first sorted centre once it arrives.
     */
    private String destinoSolicitado;

    private GoogleMap mMap;
    /**
     * Created in onMapReady and null until then; mostrarCentrosEnMapa, showRoute and borrarRuta
     * skip their marker work while it is null.
     */
    private ToxoMarkerManager<OficinaClusterItem> markerManager;
    private Polyline rutaMostrada;
    private int modoMapaActual = MODO_MAPA_NORMAL;
    private float zoomActual = ZOOM_INICIAL;
    private int tipoRutaActual = RUTA_ANDANDO;

    /**
     * Final and handed to OficinasListAdapter, so it is refilled in place, and
     * notifyDataSetChanged then shows the new contents.
     */
    private final ArrayList<OficinaClusterItem> listaCentros = new ArrayList<>();
    private OficinasListAdapter listAdapter;
    private ClearableAutoCompleteTextView buscador;
    private View panelDetalle;
    /**
     * Tracked here rather than read from a panel widget; slideActive, slideInactive and
     * canPressBack keep it in step.
     */
    private SlidingUpPanelLayout.PanelState panelState = SlidingUpPanelLayout.PanelState.HIDDEN;
    private OficinaDetailHelper detailHelper;

    /**
     * The location is stored as a Serializable, and both values travel in the arguments Bundle, so
     * onCreate can read them again after recreation.
     */
    public static ToxoMapFragment newInstance(ToxoLocationVO location, String destino) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LOCATION, location);
        args.putString(ARG_DESTINATION, destino);
        ToxoMapFragment fragment = new ToxoMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
        // Only a MapActivity host registers this fragment for windowsFocusChanged.
        if (context instanceof MapActivity) {
            ((MapActivity) context).setFocusListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ToxoLocationVO location = (ToxoLocationVO) args.getSerializable(ARG_LOCATION);
            myPosition = location != null ? location.toLocation() : null;
            destinoSolicitado = args.getString(ARG_DESTINATION);
        }
        // Created before any view exists, because mostrarLocalizacion calls it even when the map
        // is not ready.
        detailHelper = new OficinaDetailHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.toxo_map_fragment, container, false);
        panelDetalle = view.findViewById(R.id.oficina_info_main_header);

        // Relies on onAttach having already set mActivity; the adapter is given listaCentros
        // itself.
        listAdapter = new OficinasListAdapter(mActivity, this, listaCentros);
        ((ListView) view.findViewById(R.id.listaOficinas)).setAdapter(listAdapter);

        buscador = view.findViewById(R.id.buscadorOficinas);
        buscador.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mostrarLocalizacion((OficinaClusterItem) parent.getItemAtPosition(position));
            }
        });
        view.findViewById(R.id.btnConfMapa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MapConfDialog(mActivity, ToxoMapFragment.this).execute();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the child manager restores a SupportMapFragment, so a new one is
        // created and committed only when none is found.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        }
        // onMapReady arrives later; until then mMap is null and the map calls are skipped.
        mapFragment.getMapAsync(this);

        // With location services off the user is offered the system settings.
        if (savedInstanceState == null && !MapsUtils.locationEnabled(mActivity)) {
            new MostrarUbicacionDialog(mActivity).execute();
        }

        // A requested destination loads just that office; otherwise every office is loaded.
        OficinasHelper oficinasHelper = new OficinasHelper(mActivity, this, LoginIntegrator.INSTANCE);
        if (destinoSolicitado != null) {
            oficinasHelper.cargarOficinaEspecifica(destinoSolicitado);
        } else {
            oficinasHelper.cargarOficinasConPermiso();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        // Reapplies a mode chosen through cambiarModoMapa before the map existed.
        mMap.setMapType(modoMapaActual);
        try {
            // The own-location layer is on only when the position is known; without the location
            // permission this call throws SecurityException.
            mMap.setMyLocationEnabled(myPosition != null);
        } catch (SecurityException e) {
            // Without the location permission the own position is not drawn.
        }
        ClusterManager<OficinaClusterItem> clusterManager = new ClusterManager<>(mActivity, mMap);
        clusterManager.setRenderer(new OficinaClusterRenderer(mActivity, mMap, clusterManager));
        // Tapping a single office focuses it, and returning true reports the click as handled.
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<OficinaClusterItem>() {
            @Override
            public boolean onClusterItemClick(OficinaClusterItem item) {
                mostrarLocalizacion(item);
                return true;
            }
        });
        // Marker taps go to the cluster manager, which passes item clicks to the listener above.
        mMap.setOnMarkerClickListener(clusterManager);
        markerManager = new ToxoMarkerManager<>(this, mMap, clusterManager);
        if (myPosition != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(myPosition.getLatitude(), myPosition.getLongitude()), zoomActual));
        }
        // Draws any centres that procesarCajeros delivered before the map was ready.
        mostrarCentrosEnMapa();
    }

    private void mostrarCentrosEnMapa() {
        if (markerManager != null) {
            // Clearing first lets this run again after a reload without duplicating markers.
            markerManager.removeItems();
            for (OficinaClusterItem item : listaCentros) {
                markerManager.addItem(item);
            }
            markerManager.onCameraChange(mMap.getCameraPosition());
        }
    }

    @Override
    public void procesarCajeros(List<CentroSQLVO> centros) {
        // A new delivery replaces the previous set instead of adding to it.
        listaCentros.clear();
        for (CentroSQLVO centro : centros) {
            // myPosition may be null here; each item and the comparator receive it as it is.
            listaCentros.add(new OficinaClusterItem(centro, myPosition));
        }
        Collections.sort(listaCentros, new OficinaComparator(myPosition));
        // Null if results arrive before onCreateView; the list then shows them when onCreateView
        // creates its adapter over the same listaCentros.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        if (buscador != null) {
            // This is a copy, so later changes to listaCentros do not reach the search suggestions
            // until the next call replaces this adapter.
            buscador.setAdapter(new OficinaSearcherArrayAdapter(mActivity, new ArrayList<>(listaCentros)));
        }
        mostrarCentrosEnMapa();
        // With a destination, the first centre after sorting is focused; an empty result focuses
        // nothing.
        if (destinoSolicitado != null && !listaCentros.isEmpty()) {
            mostrarLocalizacion(listaCentros.get(0));
        }
    }

    @Override
    public void mostrarLocalizacion(OficinaClusterItem item) {
        if (mMap != null) {
            // Zooms in but never out: with zoomActual at 13 the camera goes to 15, and at 17 it
            // stays at 17.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getPosition(), Math.max(zoomActual, 15f)));
        }
        detailHelper.rellenarDetalle(item);
    }

    /**
     * Draws the route to the item on the map; while a route is shown the markers stay as they are.
     */
    public void showRoute(MapRouteResult route, OficinaClusterItem item) {
        // Cleared first so that at most one route polyline exists; an invalid route therefore
        // leaves none drawn.
        borrarRuta();
        if (mMap == null || route == null || route.getPoints() == null) {
            return;
        }
        rutaMostrada = mMap.addPolyline(new PolylineOptions().addAll(route.getPoints()));
        if (markerManager != null) {
            markerManager.setMostrandoRuta(true);
        }
    }

    private void borrarRuta() {
        if (rutaMostrada != null) {
            rutaMostrada.remove();
            rutaMostrada = null;
        }
        if (markerManager != null) {
            // Resets the marker manager's route flag even when no polyline was shown.
            markerManager.setMostrandoRuta(false);
        }
    }

    /**
     * Shows the detail panel, at least as tall as its header.
     */
    public void slideActive(int altura) {
        // altura sets only a minimum height, so the panel may be taller.
        panelDetalle.setMinimumHeight(altura);
        panelDetalle.setVisibility(View.VISIBLE);
        panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;
    }

    public void slideInactive() {
        // Closing the panel also removes any route that is drawn.
        borrarRuta();
        panelDetalle.setVisibility(View.GONE);
        panelState = SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    public SlidingUpPanelLayout.PanelState getCurrentPanelState() {
        return panelState;
    }

    /**
     * Back first closes an open detail panel; only then does it leave the map.
     */
    public boolean canPressBack() {
        // Returns false when this press closed the panel. For example, with panelState COLLAPSED
        // the first press hides the panel and returns false, and the next press, now HIDDEN,
        // returns true.
        if (panelState != SlidingUpPanelLayout.PanelState.HIDDEN) {
            slideInactive();
            return false;
        }
        return true;
    }

    public boolean locationEnabled() {
        // True only when a start position is known and location services are on at the moment of
        // the call.
        return myPosition != null && MapsUtils.locationEnabled(mActivity);
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public Location getMyPosition() {
        return myPosition;
    }

    public List<OficinaClusterItem> getListaCentros() {
        // Returns the live list, so the caller's changes show up in the list adapter's data.
        return listaCentros;
    }

    public int getTipoRutaActual() {
        return tipoRutaActual;
    }

    public void setTipoRutaActual(int tipoRutaActual) {
        this.tipoRutaActual = tipoRutaActual;
    }

    @Override
    public int getModoMapaActual() {
        return modoMapaActual;
    }

    @Override
    public void cambiarModoMapa(int modo) {
        modoMapaActual = modo;
        if (mMap != null) {
            mMap.setMapType(modo);
        }
    }

    @Override
    public float getZoomActual() {
        // Gives the live camera zoom once the map exists; before that, the last value stored by
        // cambiarZoom or the initial 13.
        return mMap != null ? mMap.getCameraPosition().zoom : zoomActual;
    }

    @Override
    public void cambiarZoom(int zoom) {
        // Before the map is ready the value is only stored, and onMapReady then uses it for the
        // initial camera.
        zoomActual = zoom;
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    @Override
    public void windowsFocusChanged(boolean hasFocus) {
        // When focus returns and the search field holds text, its clear button is shown again.
        if (hasFocus && buscador != null && buscador.getText().length() > 0) {
            buscador.showClearButton();
        }
    }
}
