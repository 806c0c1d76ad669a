/*
 * Wraps one centro record as a map cluster item, copying its position, name and address and, when
 * a device location is known, caching the straight-line distance to it in kilometres. The
 * clustering library reads position, title and snippet through the ClusterItem methods, while
 * search and list text come from getSearchableName, which toString also returns. Walking and
 * driving routes can be attached later. The whole object, centro and location included, can be
 * written to and rebuilt from a Parcel.
 */
package com.braroto.login.maps;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.braroto.login.maps.rutas.MapRouteResult;
import com.braroto.login.maps.vo.CentroSQLVO;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class OficinaClusterItem implements ClusterItem, Parcelable {

    private CentroSQLVO centro;

    private String name;
    private String address;
    private LatLng mPosition;
    private float distanceToMyPositionKM;
    private MapRouteResult rutaAPie;
    private MapRouteResult rutaCoche;
    private Location myLocation;

    /**
     * centro must be non-null, and the position is set before setMyLocation because the distance
     * calculation reads it.
     */
    public OficinaClusterItem(CentroSQLVO centro, Location myLocation) {
        setmPosition(new LatLng(centro.getLatitud(), centro.getLongitud()));
        setName(centro.getName());
        setAddress(centro.getAddress());
        setMyLocation(myLocation);
        setCentro(centro);
    }

    /**
     * Used by the parcel creator; fields stay null or zero until filled, so getSearchableName or a
     * non-null setMyLocation fails on such an item until centro or position are set.
     */
    public OficinaClusterItem() {

    }

    public CentroSQLVO getCentro() {
        return centro;
    }

    public void setCentro(CentroSQLVO centro) {
        this.centro = centro;
    }

    public String getSearchableName() {
        // Joins the code and the trimmed name, turns hyphens, dots and commas into spaces,
        // collapses runs of whitespace and trims; for example, code 12 and name "Av. Mayor-Sur, 3"
        // give "12 Av Mayor Sur 3".
        return (getCentro().getCodigo() + " " + getViewableName()).replaceAll("\\-", " ").replaceAll("\\.", " ").replaceAll("\\,", " ").replaceAll("\\s+", " ").trim();
    }

    public String getViewableName() {
        return getCentro().getName().trim();
    }

    public float getDistanceToMyPositionKM() {
        return distanceToMyPositionKM;
    }

    public void setDistanceToMyPositionKM(float distanceToMyPositionKM) {
        this.distanceToMyPositionKM = distanceToMyPositionKM;
    }

    public MapRouteResult getRutaAPie() {
        return rutaAPie;
    }

    public void setRutaAPie(MapRouteResult rutaAPie) {
        this.rutaAPie = rutaAPie;
    }

    public MapRouteResult getRutaCoche() {
        return rutaCoche;
    }

    public void setRutaCoche(MapRouteResult rutaCoche) {
        this.rutaCoche = rutaCoche;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    public void setMyLocation(Location myLocation) {
        this.myLocation = myLocation;
        // A null location keeps the previous distance, which is 0 on a new item.
        if (myLocation != null) {
            Location loc = new Location("");
            loc.setLatitude(getmPosition().latitude);
            loc.setLongitude(getmPosition().longitude);
            // distanceTo returns metres, so 2500 m is stored as 2.5 km.
            setDistanceToMyPositionKM(myLocation.distanceTo(loc) / 1000);
        }
    }

    @Override
    public String toString() {
        return getSearchableName();
    }

    @Override
    public LatLng getPosition() {
        return getmPosition();
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getSnippet() {
        return getAddress();
    }

    public LatLng getmPosition() {
        return mPosition;
    }

    public void setmPosition(LatLng mPosition) {
        this.mPosition = mPosition;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that createFromParcel reads back in exactly the same
        // order; adding or moving a field means changing both sides together.
        dest.writeParcelable(mPosition, flags);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeFloat(distanceToMyPositionKM);
        dest.writeParcelable(rutaAPie, flags);
        dest.writeParcelable(rutaCoche, flags);
        dest.writeParcelable(centro, flags);
        dest.writeParcelable(myLocation, flags);
    }

    public static final Parcelable.Creator<OficinaClusterItem> CREATOR = new Parcelable.Creator<OficinaClusterItem>() {

        @Override
        public OficinaClusterItem createFromParcel(Parcel source) {
            OficinaClusterItem sc = new OficinaClusterItem();
            // Uses the class loader of the creator's anonymous class to resolve the parcelable
            // types.
            sc.mPosition = (LatLng) source.readParcelable(getClass().getClassLoader());
            sc.name = source.readString();
            sc.address = source.readString();
            sc.distanceToMyPositionKM = source.readFloat();
            sc.rutaAPie = (MapRouteResult) source.readParcelable(getClass().getClassLoader());
            sc.rutaCoche = (MapRouteResult) source.readParcelable(getClass().getClassLoader());
            sc.centro = (CentroSQLVO) source.readParcelable(getClass().getClassLoader());
            sc.myLocation = (Location) source.readParcelable(getClass().getClassLoader());
            return sc;
        }

        @Override
        public OficinaClusterItem[] newArray(int size) {
            return new OficinaClusterItem[size];
        }
    };
}
