/*
 * Shows a waiting gauge while it tries to get the device location, then opens the map through
 * MapActivityAction, with a location or without one. onResume starts the flow: with location
 * services off the map opens at once without a location; otherwise, on API 23 and above, the
 * location permission is requested first, then a location LocationHelper already holds is used, or
 * live updates are started with a 20-second timeout. The permission-denied, disabled, timeout and
 * location-arrived outcomes all go through launchMap, which keeps the gauge up for at least
 * MIN_TIME_ON_GAUGE after resume. realLaunchMap then proceeds only while the host activity reports
 * it is waiting for the map. onPause and onStop cancel pending launches and stop location updates.
 */
package com.braroto.login.presentation.fragments

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.braroto.login.R
import com.braroto.login.maps.MapActivityAction
import com.braroto.login.maps.helpers.LocationHelper
import com.braroto.login.maps.utils.MapsUtils
import com.braroto.login.maps.vo.ToxoLocationVO
import com.alnezo.PermissionManager
import com.alnezo.presentation.model.PermissionVO
import com.elroro.coreutils.CoreUtils
import com.elroro.coreui.base.BaseFragment
import com.google.android.gms.location.LocationListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class OfficesMapFragment : BaseFragment(), LocationListener {

    /**
     * Set in onAttach only when the host activity implements the interface and cleared in
     * onDetach; while it is null, the map callback is skipped.
     */
    internal var mapCompat: MapCompat? = null
    internal var listener: OfficesFragmentListener? = null

    private var rotateComponent: ImageView? = null
    private var waitingLabel: TextView? = null
    private var waitingLabel2: TextView? = null
    private var waitingImage: ImageView? = null
    private var waitingDialog: View? = null
    /**
     * Delayed realLaunchMap scheduled by launchMap. cleanFutureLaunch cancels it before a new one
     * is scheduled and in onStart and onStop, so at most one delayed launch is kept.
     */
    private var futureLaunch: ScheduledFuture<*>? = null
    /**
     * Location timeout task. Both launchMap and fragmentIsDeselected set this to null, and the
     * task checks for null, so it does nothing once a location has arrived or the fragment has
     * paused.
     */
    private var timeoutLocation: ScheduledFuture<*>? = null
    /**
     * Time of the last onResume; launchMap measures the gauge's time on screen from here.
     */
    private var lastInteraction: Long = 0

    interface MapCompat {
        fun setFromMaps(fromMaps: Boolean)
    }

    interface OfficesFragmentListener {
        val isWaitingForMap: Boolean
        fun onMapOpen()
    }

    private fun cleanFutureLaunch() {
        futureLaunch?.cancel(true)
        futureLaunch = null
    }

    /**
     * Called from onPause. Unregistering stops onLocationChanged from launching the map while the
     * fragment is not in the foreground.
     */
    private fun fragmentIsDeselected() {
        val locationHelper: LocationHelper = LocationHelper.getInstance()
        locationHelper.unregisterListener(this)
        locationHelper.stopLocation()
        timeoutLocation?.cancel(true)
        timeoutLocation = null
    }

    /**
     * Called from onResume. Below API 23 no runtime permission is needed, so it goes straight to
     * positionMyself. If the permission is denied, the map still opens, without a location.
     */
    private fun fragmentIsSelected() {
        lastInteraction = System.currentTimeMillis()
        val activity = activity ?: return
        if (activity.isFinishing) return
        if (!MapsUtils.locationEnabled(activity)) {
            launchMap(null)
            return
        }
        if (Build.VERSION.SDK_INT < 23) {
            positionMyself()
        } else {
            PermissionManager.requestPermission(
                parentFragmentManager,
                requireContext(),
                PermissionVO.LOCATION
            ) { isGranted ->
                CoreUtils.crashLyticsBool(android.Manifest.permission.ACCESS_FINE_LOCATION, isGranted)
                if (isGranted) positionMyself() else launchMap()
            }
        }
    }

    private fun launchLocationHelper() {
        val locationHelper: LocationHelper = LocationHelper.getInstance()
        locationHelper.registerListener(this)

        // Each call uses its own single-thread scheduler. Calling shutdown right after schedule
        // still lets the already delayed task run, because that is the default policy of
        // ScheduledThreadPoolExecutor.
        val service = Executors.newScheduledThreadPool(1)
        timeoutLocation = service.schedule(
            Runnable {
                // launchMap clears timeoutLocation, so a location that arrived before the 20 s ran
                // out keeps this task from launching the map a second time.
                if (timeoutLocation != null) {
                    launchMap()
                }
            },
            TIMEOUT_LOCATION_MILISECONDS,
            TimeUnit.MILLISECONDS
        )
        service.shutdown()

        locationHelper.startLocation(activity)
    }

    private fun launchMap(location: Location? = null) {
        // Disarms the pending location timeout, since its task only acts while this field is
        // non-null.
        timeoutLocation = null

        // Keeps the waiting gauge on screen for at least MIN_TIME_ON_GAUGE
        val timeOnGauge = System.currentTimeMillis() - lastInteraction
        // Example: resumed 500 ms ago, so the real launch is scheduled 1500 ms later. After 2500
        // ms it runs immediately.
        if (timeOnGauge < MIN_TIME_ON_GAUGE) {
            val service = Executors.newScheduledThreadPool(1)
            // Replaces any earlier delayed launch, so only the most recent location reaches
            // realLaunchMap.
            cleanFutureLaunch()
            futureLaunch = service.schedule(
                Runnable {
                    realLaunchMap(location)
                },
                MIN_TIME_ON_GAUGE - timeOnGauge,
                TimeUnit.MILLISECONDS
            )
            service.shutdown()
        } else {
            realLaunchMap(location)
        }
    }

    private fun positionMyself() {
        val helper: LocationHelper = LocationHelper.getInstance()
        // A location the helper already holds is used directly; live updates start only when there
        // is none.
        val location: Location? = helper.currentLocation
        if (location != null) {
            launchMap(location)
        } else {
            launchLocationHelper()
        }
    }

    private fun realLaunchMap(location: Location?) {
        val activity = activity ?: return
        if (activity.isFinishing) return
        // This can run on a scheduler thread, so the UI work is posted to the main thread. Nothing
        // happens if the host does not implement the listener or is not waiting for the map.
        if (listener?.isWaitingForMap == true) {
            activity.runOnUiThread {
                mapCompat?.setFromMaps(true)
                listener?.onMapOpen()
                if (location != null) {
                    MapActivityAction(activity, ToxoLocationVO(location)).execute()
                } else {
                    realLaunchMapNoLocation()
                }
            }
        }
    }

    /**
     * Fallback with no location: shows a toast, then opens the map with a null location.
     */
    internal fun realLaunchMapNoLocation() {
        Toast.makeText(activity, R.string.maps_location_not_possible, Toast.LENGTH_SHORT).show()
        MapActivityAction(activity, null).execute()
    }

    private fun setupViews(view: View) {
        waitingLabel = view.findViewById<View>(R.id.waitingLabel) as TextView
        waitingLabel2 = view.findViewById<View>(R.id.waitingLabel2) as TextView
        waitingImage = view.findViewById<View>(R.id.waitingImage) as ImageView
        waitingDialog = view.findViewById(R.id.waiting_dialog)
        rotateComponent = view.findViewById<View>(R.id.rotatingImage) as ImageView
    }

    private fun startWaiting() {
        waitingLabel?.text = getString(R.string.maps_waiting_label1)
        waitingLabel2?.text = getString(R.string.maps_waiting_label2)
        waitingDialog?.visibility = View.VISIBLE

        // The infinite rotation runs until stopWaiting clears the view's animation.
        rotateComponent?.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.infinite_rotate))
    }

    private fun stopWaiting() {
        waitingDialog?.visibility = View.GONE
        rotateComponent?.animation = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe casts give null when the host does not implement the interface, rather than
        // throwing.
        mapCompat = activity as? MapCompat
        listener = activity as? OfficesFragmentListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.toxo_appchoice_map_gauge,
            container,
            false
        )
        setupViews(view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        mapCompat = null
    }

    override fun onLocationChanged(location: Location) {
        launchMap(location)
    }

    override fun onPause() {
        super.onPause()
        fragmentIsDeselected()
        stopWaiting()
    }

    override fun onResume() {
        super.onResume()
        fragmentIsSelected()
    }

    override fun onStart() {
        super.onStart()
        // Drops any leftover delayed launch before the gauge is shown again.
        cleanFutureLaunch()
        startWaiting()
    }

    override fun onStop() {
        super.onStop()
        cleanFutureLaunch()
        LocationHelper.getInstance().stopLocation()
    }

    companion object {

        /**
         * The gauge stays visible for at least 2 s after resume.
         */
        const val MIN_TIME_ON_GAUGE = 2000L
        /**
         * How long to wait for a live location before opening the map without one.
         */
        const val TIMEOUT_LOCATION_MILISECONDS = 20000L

        /**
         * Argument key under which newInstance stores launchOnStart.
         */
        private const val KEY_LAUNCH_ON_START = "KEY_LAUNCH_ON_START"

        const val LOG_TAG = "OfficesMapFragment"

        fun newInstance(launchOnStart: Boolean = false): OfficesMapFragment {
            val args: Bundle = Bundle()
            args.putBoolean(KEY_LAUNCH_ON_START, launchOnStart)
            val fragment: OfficesMapFragment = OfficesMapFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
