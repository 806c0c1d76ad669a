/*
 * Keeps only the latitude and longitude of an android.location.Location, which is Parcelable but
 * not Serializable, so the position can travel as a Serializable extra; toLocation rebuilds a
 * Location from them.
 */
package com.braroto.login.maps.vo;

import android.location.Location;

import java.io.Serializable;

/**
 * The user's position as MapActivity receives it in its "location" extra.
 */
public class ToxoLocationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;

    public ToxoLocationVO(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Location toLocation() {
        // Accuracy, time, altitude and the provider are not kept, so the rebuilt Location carries
        // only the two coordinates.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
