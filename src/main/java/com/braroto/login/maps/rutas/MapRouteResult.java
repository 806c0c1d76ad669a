/*
 * Carries a route's duration and path points through a Parcel, for example between components or
 * in saved state. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order: first the int, then the typed list of LatLng.
 */
package com.braroto.login.maps.rutas;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A route to an office: its duration in seconds and the points it passes.
 */
public class MapRouteResult implements Parcelable {

    private int durationValue;
    /**
     * Stored as passed, not copied, so getPoints hands back the caller's own list.
     */
    private List<LatLng> points;

    public MapRouteResult(int durationValue, List<LatLng> points) {
        this.durationValue = durationValue;
        this.points = points;
    }

    public int getDurationValue() {
        return durationValue;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(durationValue);
        dest.writeTypedList(points);
    }

    public static final Parcelable.Creator<MapRouteResult> CREATOR = new Parcelable.Creator<MapRouteResult>() {

        @Override
        public MapRouteResult createFromParcel(Parcel source) {
            int duration = source.readInt();
            List<LatLng> points = new ArrayList<>();
            // A null points list is written as no list and comes back as an empty one.
            source.readTypedList(points, LatLng.CREATOR);
            return new MapRouteResult(duration, points);
        }

        @Override
        public MapRouteResult[] newArray(int size) {
            return new MapRouteResult[size];
        }
    };
}
