package com.braroto.features.settings.security.newdevice.modelactions

import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.Braroto
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import uk.co.elvivio.kserializable.KHashtable
import uk.co.elvivio.kserializable.KString

/*
 * Desvincula el terminal actual enviando PIN, variante, plataforma,
 * id de terminal y los datos de notificaciones push.
 */
class DesvincularTerminalModelAction(
    private val listener: DefaultModelListener<BaseModel>
) :
    ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "DesvinTermModelAction"
        const val PARAM_PIN = "PIN" // pin seguridad
        const val PARAM_VARIANTE = "VARIANTE" // ANDROID"
        const val PARAM_TERMINAL_ID = "TERMINAL_ID" // uuid dispositivo
        const val PARAM_NOTIFICATION_APP_ID = "NOTIFICATION_APP_ID"
        const val PARAM_NOTIFICATION_TOKEN = "NOTIFICATION_TOKEN"
        const val PARAM_PLATFORM = "PLATFORM" // ANDROID
    }

    init {
        this.commandName = "DesvincularTerminal"
    }

    override fun execute() {
        super.initParams()

        // Pin actual
        val pin = GlobalCache.getInstance().pin
        params[KString(PARAM_PIN)] = KString(pin)

        // identificador de la variante
        params[KString(PARAM_VARIANTE)] = KString("ANDROID")

        params[KString(PARAM_PLATFORM)] = KString("ANDROID")

        // id de dispositivo
        val deviceId = DeviceUtils.getDeviceUUID()
        params[KString(PARAM_TERMINAL_ID)] = KString(deviceId)

        // notificaciones
        val notificationAppId = "ngb_bm_gcm"
        params[KString(PARAM_NOTIFICATION_APP_ID)] = KString(notificationAppId)

        // firebase token
        val notificationToken =
            PreferenceManager(Braroto.application as Context).getFirebaseToken() ?: ""
        params[KString(PARAM_NOTIFICATION_TOKEN)] = KString(notificationToken)

        // Sent only after all six parameters are set.
        super.sendRequest()
    }

    public override fun onSuccess(ht: Hashtable<String?, Any?>?) {

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdDesvincularTerminal",
            AnalyticsEvents.getParamResultadoOperacionOk(true)
        )

        // No data is passed to the listener. It only gets the success signal.
        listener.onSuccessProcessData(null)
    }

    /**
     * Reimplementamos este método para realizar la propia error customizado
     */
    public override fun onError(
        ht: Hashtable<String?, Any?>,
        actionToBeDone: ModelAction.Acciones
    ) {
        val errorMessage = "Ha habido un error => $actionToBeDone"

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "CmdDesvincularTerminal",
            AnalyticsEvents.getParamResultadoOperacionOk(false)
        )

        // The failure is recorded in analytics first, then passed on unchanged with its action.
        listener.onErrorProcessData(ht, actionToBeDone)
    }

    override fun processResponse(kResponse: KHashtable) {


        var ht: Hashtable<String?, Any?>? = null
        val kHT = kResponse
        kHT.toString()

        try {
            ht = KUtil.deserialize(kHT)

            // nos aseguramos de que no es un KO_RMS
            val value = ht!!["RESULTADO"] as String
            // A KO_RMS result counts as success. The session cache and persisted data are wiped,
            // and the listener gets onSuccess without going through super.processResponse.
            if (value == "KO_RMS") {
                GlobalCache.getInstance().clearCacheSession()

                // borra en memoria los datos de la base de datos
                NetworkIntegrator.getNetworkIntegration().persistenceDeleteAll()
                onSuccess(ht)
            } else {
                // Every result other than KO_RMS is left to the base handling.
                super.processResponse(kHT)
            }
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
                "CmdDesvincularTerminal",
                AnalyticsEvents.getParamResultadoOperacionOk(false)
            )
            // Failures in deserializing or cleanup are recorded in analytics and reported with
            // code 4; reportError hands them to onError, so the listener hears of them.
            reportError("Exception " + e.message, 4)
        }
    }
}
