package com.braroto.login.maps.interfaces;

import com.braroto.login.maps.OficinaClusterItem;

/**
 * Shows an office on the map, as picked from the office list.
 */
public interface MapControllerIface {

    void mostrarLocalizacion(OficinaClusterItem item);
}
