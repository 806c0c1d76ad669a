package com.braroto.login.maps.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location checks for the office map.
 */
public final class MapsUtils {

    private MapsUtils() {
    }

    /**
     * True when the GPS or the network location provider is on.
     */
    public static boolean locationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
