package com.braroto.login.maps.helpers;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.elroro.nomasystems.util.NomaLog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Clase encargada de obtener la localización del usuario.
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, com.google.android.gms.location.LocationListener {

	/**
	 * Created on the first getInstance call and kept from then on; every caller shares its
	 * listeners, client and last location.
	 */
	private static LocationHelper instance=null;
	private static String LOG_TAG = "LocationHelper";
	
	private GoogleApiClient mGoogleApiClient;
    private Location currentLocation;
    /**
     * Listeners told of every fix; registerListener keeps out duplicates by equals, and null
     * entries are skipped when notifying.
     */
    private ArrayList<LocationListener> listeners;
	/**
	 * Used only to show the resolution dialog when the connection fails; cleared when the
	 * connection is suspended.
	 */
	private Activity currentActivity; 

	/**
	 * Constructor
	 */
	private LocationHelper() {
		setListeners(new ArrayList<LocationListener>());
	}

	/**
	 * Método singleton
	 * @return la instancia del LocationHelper
	 */
	public static LocationHelper getInstance(){
		if(instance == null){
			instance = new LocationHelper();
		}
		return instance;
	}
	/**
	 * @return la última posición conocida del usuario
	 */
	public Location getCurrentLocation() {
		return currentLocation;
	}

	/**
	 * @return the listeners
	 */
	public ArrayList<LocationListener> getListeners() {
		return listeners;
	}

	/**
	 * @return the mGoogleApiClient
	 */
	public GoogleApiClient getmGoogleApiClient() {
		return mGoogleApiClient;
	}

	@Override
	public void onConnected(Bundle arg0) {
		NomaLog.debug(LOG_TAG, "onConnected()");
		FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
		
		// getLastLocation can return null when no fix is cached yet; then one fresh fix is
		// requested instead.
		Location loc = fusedLocationProviderApi.getLastLocation(mGoogleApiClient);
		if (loc!=null){
			NomaLog.debug(LOG_TAG, "onConnected() - loc != null");
			this.onLocationChanged(loc);
		}
		else {
			NomaLog.debug(LOG_TAG, "onConnected() - loc == null. Requesting location updates");
			// One-shot request: setNumUpdates(1) ends updates after the first fix; interval 5000
			// ms, never faster than 1000 ms.
			LocationRequest locR = LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setNumUpdates(1).setInterval(5000).setFastestInterval(1000);
			fusedLocationProviderApi.requestLocationUpdates(mGoogleApiClient, locR, this);
		}
		
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		NomaLog.debug(LOG_TAG, "onConnectionFailed() - location [ "+connectionResult.toString()+" ]");

		if (connectionResult.hasResolution() && currentActivity != null) {

			// Request code 6 comes back to the activity's onActivityResult; failures without a
			// resolution are only logged.
			try {
				// Se abre una ventana para que el usuario resuelva el problema
				connectionResult.startResolutionForResult(currentActivity,6);
			} catch (IntentSender.SendIntentException e) {
				NomaLog.warning(LOG_TAG, "onConnectionFailed",e);
			}
		} 
	}

	@Override
	public void onConnectionSuspended(int errorCode) {
		NomaLog.debug(LOG_TAG, "onConnectionSuspended( "+errorCode+" ) - Cleaning");
		this.currentActivity=null;
	}
	
	/**
	 * Cuando se cambia la localización
	 */
	@Override
	public void onLocationChanged(Location location) {
		NomaLog.debug(LOG_TAG, "onLocationChanged() - location [ "+location.getLatitude()+", "+location.getLongitude()+" ]");
		// Cached before notifying so listeners reading getCurrentLocation already see the new fix.
		this.setCurrentLocation(location);
		for(LocationListener listener:getListeners()){
			if(listener!=null){
				listener.onLocationChanged(location);
			}
		}
	}

	/**
	 * Para registrar procesos como listeners de los cambios de la localización
	 * @param list
	 */
	public void registerListener(LocationListener list){
		if(!getListeners().contains(list)){
			getListeners().add(list);
		}
	}

	/**
	 * @param currentLocation the currentLocation to set
	 */
	public void setCurrentLocation(Location currentLocation) {
		this.currentLocation = currentLocation;
	}
	
	/**
	 * @param listeners the listeners to set
	 */
	public void setListeners(ArrayList<LocationListener> listeners) {
		this.listeners = listeners;
	}

	/**
	 * @param mGoogleApiClient the mGoogleApiClient to set
	 */
	public void setmGoogleApiClient(GoogleApiClient mGoogleApiClient) {
		this.mGoogleApiClient = mGoogleApiClient;
	}

	/**
	 * Pone en marcha la localización
	 */
	public void startLocation(Activity activity){
		this.currentActivity = activity;
		// The client is built once, with the application context; later calls only replace
		// currentActivity and reconnect the same client.
		if (getmGoogleApiClient() == null){
			mGoogleApiClient = new GoogleApiClient.Builder(currentActivity.getApplicationContext())
			.addApi(LocationServices.API)
			.addConnectionCallbacks(this)
			.addOnConnectionFailedListener(this).build();
		}
		// connect() does nothing when already connected or connecting, so repeated calls have no
		// effect.
		mGoogleApiClient.connect();
	}

	/**
	 * Detiene la localización
	 */
	public void stopLocation(){
		if(getmGoogleApiClient()!=null && getmGoogleApiClient().isConnected()){
			// Updates are removed before disconnecting because removeLocationUpdates needs a
			// connected client; when not connected nothing is done.
			LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,this);
			getmGoogleApiClient().disconnect();
		}
	}

	/**
	 * Para desregistrar procesos usados como listeners de los cambios de la localización
	 * @param list
	 */
	public void unregisterListener(LocationListener list){
		getListeners().remove(list);
	}

	/**
	 * Intefaz pública del locationHelper que hereda de locationListener y que debe implementar el contexto que lo utilice.
	 */
	public interface LocationHelperContext extends LocationListener{
		
	}
}
