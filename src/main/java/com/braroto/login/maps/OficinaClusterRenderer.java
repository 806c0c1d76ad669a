/*
 * Draws each office or ATM marker with an icon chosen from its centro record and labels it with
 * the item's name and address. The three icons are loaded once in the constructor and reused for
 * every marker. Both rendering hooks cast each item to OficinaClusterItem, so any other item type
 * fails with a ClassCastException.
 */
package com.braroto.login.maps;

import android.content.Context;

import com.braroto.login.R;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class OficinaClusterRenderer extends DefaultClusterRenderer {

    private BitmapDescriptor oficina;
    private BitmapDescriptor oficinapm;
    private BitmapDescriptor cajero;

    public OficinaClusterRenderer(Context context, GoogleMap map, ClusterManager clusterManager) {
        super(context, map, clusterManager);

        cajero = BitmapDescriptorFactory.fromResource(R.drawable.icon_localizacion_cajero);
        oficina = BitmapDescriptorFactory.fromResource(R.drawable.icon_oficina);
        oficinapm = BitmapDescriptorFactory.fromResource(R.drawable.icon_oficinas_pm_mini);
    }

    @Override
    public void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        OficinaClusterItem location = ((OficinaClusterItem) item);
        CentroSQLVO centro = location.getCentro();
        // The ATM check wins over the pm check, so a record flagged as both gets the ATM icon; a
        // record with neither flag gets the plain office icon.
        BitmapDescriptor d = centro.isCajero() ? cajero : (centro.isPm() ? oficinapm : oficina);
        // String.valueOf turns a null name into the text "null" rather than failing.
        markerOptions.icon(d)
                .title(String.valueOf(location.getName()))
                .snippet(location.getAddress());
    }

    @Override
    public void onClusterItemRendered(ClusterItem clusterItem, Marker marker) {
        OficinaClusterItem location = ((OficinaClusterItem) clusterItem);
    }

}
