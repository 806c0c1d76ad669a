/*
 * Fetches the global position for the command "PosicionGlobal" and delivers it to a listener.
 * execute stops early with EXIT_ACTION when the cache has no PIN, and returns the cached
 * OverviewModel when one is stored under "CACHE_OVERVIEW". Otherwise it fills the request
 * parameters from the PIN, fixed values and device data, then sends the request. onSuccess parses
 * and caches the model, and onError forwards the server error. Both record an analytics event
 * marking the result as succeeded or failed.
 */
package com.braroto.features.overview.modelactions

import android.os.Build
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.listeners.DefaultModelListener
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class OverviewModelAction(listener: DefaultModelListener<OverviewModel>) : ModelAction() {

    private val listener: DefaultModelListener<OverviewModel>

    init {
        commandName = "PosicionGlobal"
        this.listener = listener
    }

    override fun execute() {
        // No request is sent without a PIN, and the listener receives an empty table with
        // EXIT_ACTION.
        if (GlobalCache.getInstance().pin == null) {
            this.listener.onErrorProcessData(Hashtable<Any, Any>(),
                ModelAction.Acciones.EXIT_ACTION)
            return

        } else if (GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java) != null) {
            this.listener.onSuccessProcessData(GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java))
            return
        }
        initParams()

        params[KString("PIN")] = KString(GlobalCache.getInstance().pin)
        params[KString("VERSION")] = KString("1.1.0")
        params[KString("BUILD_VERSION")] = KString(1999808.toString())
        params[KString("VARIANTE")] = KString("ANDROID")
        params[KString("NETCONF")] = KString("MOBILE_NETWORK")
        params[KString("DEVNAME")] = KString(DeviceUtils.getDeviceModel())
        params[KString("VENDOR")] = KString(DeviceUtils.getDeviceBrand())
        params[KString("PLATFORM")] = KString("ANDROID")
        params[KString("SW_VERSION")] = KString(Build.VERSION.INCREMENTAL)
        params[KString("TERMINAL_ID")] = KString(DeviceUtils.getDeviceUUID())
        params[KString("ANDROID_DEVICE_OS_VERSION")] = KString(Build.VERSION.RELEASE)
        // Both flags are sent with fixed values whatever the device settings are.
        params[KString("NOTIFICACIONES_HABILITADAS")] = KString("S")
        params[KString("TOKEN")] = KString("TRUE")

        this.sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        // If parsing throws, the response is reported as a failed operation with EXIT_ACTION.
        // Nothing is cached in that case, because the save comes after fromHashtable.
        try {
            val model = OverviewModel()
            model.fromHashtable(ht)
            // The model is cached before the listener runs, so a call to execute made from inside
            // the callback already finds the cached model.
            GlobalCache.getInstance().save("CACHE_OVERVIEW", model)
            NetworkIntegrator.getNetworkIntegration()
                .registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(model)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration()
                .registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        "Ha habido un error => $actionToBeDone"
        // Server errors are logged as a failed result, and the response table and action are
        // passed to the listener unchanged.
        NetworkIntegrator.getNetworkIntegration()
            .registrarEventoFlurry("CmdPosicionGlobal", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(
            ht,
            actionToBeDone
        )
    }

    companion object {
        const val PRIVATE_LOG_TAG = "OverviewModelAction"

        const val PARAM_PIN = "PIN"
        const val PARAM_VERSION = "VERSION"
        const val PARAM_BUILD_VERSION = "BUILD_VERSION"
        const val PARAM_VARIANTE = "VARIANTE"
        const val PARAM_NETCONF = "NETCONF"
        const val PARAM_DEV_NAME = "DEVNAME"
        const val PARAM_VENDOR = "VENDOR"
        const val PARAM_PLATFORM = "PLATFORM"
        const val PARAM_SW_VERSION = "SW_VERSION"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID"
        const val PARAM_ANDROID_DEVICE_OS_VERSION = "ANDROID_DEVICE_OS_VERSION"
        const val PARAM_NOTIFICACIONES_HABILITADAS = "NOTIFICACIONES_HABILITADAS"
        const val PARAM_TOKEN = "TOKEN"
    }
}
