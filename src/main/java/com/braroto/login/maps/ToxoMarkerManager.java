/*
 * Keeps the cluster manager's items limited to the offices inside the visible map region while no
 * route is shown. The constructor registers the instance as the map's camera listener. Each camera
 * move then clears the items, re-adds those from the parent fragment's list whose position lies in
 * the visible bounds, and re-clusters. With mostrandoRuta set, the current items are kept and only
 * re-clustered.
 */
package com.braroto.login.maps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

public class ToxoMarkerManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener {

    private ClusterManager<OficinaClusterItem> manager;
    private GoogleMap mMap;
    private boolean mostrandoRuta = false;
    private ToxoMapFragment padre;

    public ToxoMarkerManager(ToxoMapFragment padre, GoogleMap map, ClusterManager manager) {
        this.padre = padre;
        this.mMap = map;
        this.manager = manager;
        mMap.setOnCameraChangeListener(this);
    }

    public void removeItems() {
        manager.clearItems();
    }

    public void addItem(OficinaClusterItem item) {
        manager.addItem(item);
    }

    public boolean isMostrandoRuta() {
        return mostrandoRuta;
    }

    public void setMostrandoRuta(boolean mostrandoRuta) {
        this.mostrandoRuta = mostrandoRuta;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LatLngBounds visibleBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        if (!isMostrandoRuta()) {
            // Remove all clusters
            manager.clearItems();
            // Load markers inside the visible region
            for (OficinaClusterItem marker : padre.getListaCentros()) {
                if (visibleBounds.contains(marker.getPosition())) {
                    manager.addItem(marker);
                }
            }
        }
        // Both calls run in either branch, so the drawn clusters follow the new camera even when
        // the item set is unchanged.
        manager.onCameraIdle();
        manager.cluster();


    }
}
