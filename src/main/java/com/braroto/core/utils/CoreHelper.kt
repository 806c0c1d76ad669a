/*
 * A static helper object that mostly delegates to session, device, locale, analytics and intent
 * helpers. It also has a few routines of its own: reading Android system properties through a
 * getprop process, building a vendor string, and turning a keyed Hashtable into ordered
 * label/value pairs. Several accessors need Braroto.application to be set and throw when it is
 * null, so they must run only after the application object exists. Other members return fixed
 * values or empty collections.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.core.application.Braroto
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.device.DeviceUtils
import com.elroro.CoreIntegrator
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.activamovil.vo.NotificationVO
import com.elroro.nomasystems.util.NomaLog
import com.elroro.screen.activity.NotificationActivity
import com.elroro.vo.CuentaVO
import com.elroro.vo.LabelValueVO

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.Hashtable
import java.util.Vector

object CoreHelper {
    fun isSessionReadyToRun(activity: Activity): Boolean {
        return SessionUtil.isSessionReadyToRun(activity)
    }

    fun checkTimeoutResult(self: Context, actionToBeDoneOnExit: ModelAction.Acciones): Boolean =
        SessionUtil.checkTimeoutResult(self, actionToBeDoneOnExit)

    fun checkLastActivity(baseActivity: Activity) =
        SessionUtil.checkLastActivity(baseActivity)

    fun copyToClipboard(context: Context, copyText: String, copyLabel: String) =
        DeviceUtils.copyToClipboard(context, copyText, copyLabel)

    fun setLocale() {
        val application = Braroto.application
            ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
        CoreIntegrator.getLocaleProvider().setLocale(application)
    }

    fun getPersistenceManager(): PersistenceManager {
        val application = Braroto.application
        val persistenceManager: PersistenceManager?

        persistenceManager = application?.persistenceManager

        // Throws when either the application or its persistence manager is missing, so callers
        // never receive null.
        if (persistenceManager == null) {
            throw NullPointerException()
        }

        return persistenceManager
    }

    fun exit(self: Activity) {
        self.startActivity(IntentHelper.startActivityIntent(self))
    }

    fun getVendor(): String {
        // Manufacturer and brand both come from getprop; a null manufacturer, from a read failure,
        // falls back to a fixed name.
        var vendor = getSystemProperty("ro.product.manufacturer")
        val product = getSystemProperty("ro.product.brand")

        if (vendor == null) {
            vendor = "Google"
        }

        // The brand is appended only when it is non-empty and different, compared
        // case-sensitively: manufacturer Acme with brand Acme gives Acme, with brand Zeta gives
        // Acme Zeta, and with an empty brand gives Acme.
        return when {
            product !== null && product.isNotEmpty() && product != vendor -> "$vendor $product"
            else -> vendor
        }
    }

    /**
     * Runs getprop with the name and returns the first line of its output; an IOException is
     * logged and yields null.
     */
    fun getSystemProperty(propName: String?): String? {
        val line: String
        var input: BufferedReader? = null
        var p: Process? = null
        try {
            p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
        } catch (ex: IOException) {

            NomaLog.warning("SystemUtils", "Exception in getSystemProperty on main try [ " + ex.message + " ]", ex)

            return null
        } finally {

            // Closing again here covers a readLine failure, and the spawned process is destroyed
            // on every exit path, including the early return.
            if (input != null) {

                try {
                    input.close()
                } catch (ex: IOException) {
                    NomaLog.warning("SystemUtils", "Exception in getSystemProperty on finally block [ " + ex.message + " ]", ex)
                }
            }
            p?.destroy()
        }

        return line
    }

    fun getDevName(): String {
        var retValue: String

        try {
            // Concatenating with an empty string turns a null MODEL into the text null instead of
            // throwing.
            retValue = "" + Build.MODEL
        } catch (e: Exception) {

            retValue = "Android"
            NomaLog.warning("SystemUtils", "Exception getDevName [ ${e.message} ]", e)
        }

        return retValue
    }

    fun getCarteraValores(): Vector<*> {
        return Vector<Any>()
    }

    /**
     * Produces one LabelValueVO per key in ascending string order of the keys, so numeric prefixes
     * sort as text: 10_a comes before 2_b.
     */
    fun newHashtable2LabeValue(ht: Hashtable<String, Any>): ArrayList<LabelValueVO> {
        val iter = ht.keys
        val keys = iter.toTypedArray()
        Arrays.sort(keys)
        val tempStringLabelValue = ArrayList<LabelValueVO>()
        var labelName: String

        for (key in keys) {

            try {
                // A value that is not a String throws here; the catch logs it and skips that key
                // while keeping the rest.
                val value = ht[key] as String

                NomaLog.info("ScreenUtil", "newHashtable2LabeValue key [ $key ] value [ $value ]")

                // The label is the text after the last underscore: 02_Saldo gives Saldo, and a key
                // ending in an underscore gives an empty label. A key with no underscore stays
                // whole because lastIndexOf returns -1.
                if (key!!.endsWith("_")) {
                    tempStringLabelValue.add(LabelValueVO("", value))
                } else {
                    labelName = key.substring(key.lastIndexOf('_') + 1)
                    tempStringLabelValue.add(LabelValueVO(labelName, value))
                }
            } catch (ex: Exception) {

                NomaLog.warning("ScreenUtil", "Exception en newHashtable2LabeValue [ ${ex.message} ]")

                ex.printStackTrace()
            }
        }

        return tempStringLabelValue
    }

    fun getPlatform(): String {
        return "ANDROID"
    }

    fun getVariante() =
        "ANDROID"

    fun changeLang(newBase: Context, locale: String): Context {
        return CoreIntegrator.getLocaleProvider().setLocale(newBase, locale)
    }

    fun isRelease(): Boolean {
        return true
    }

    val locale: String
        get() {
            // Only checks that an application exists; the returned text comes from the locale
            // provider's current locale.
            if (Braroto.application == null) {
                throw TypeCastException("null cannot be cast to non-null type android.content.Context")
            }

            return CoreIntegrator.getLocaleProvider().locale.toString()
        }

    fun getInternalContext(): Context {
        // Throws when no application is registered, because both getApplicationContext and the
        // locale getter require one; otherwise returns the context the locale provider produces.
        return CoreIntegrator.getLocaleProvider().setLocale(getApplicationContext(), locale)
    }

    val gcmSenderId: String
        get() = "YOUR_GCM_SENDER_ID"

    fun getApplicationContext(): Context {
        return Braroto.application
            ?: throw TypeCastException("null cannot be cast to non-null type android.content.Context")
    }

    val marcarLeidoURL: String
        get() = URLManager.getBaseUrl("https://movilidad.portal.example") + "/asf/api/v2/marcarleido"

    fun getApplicationBranding() = "N"

    fun getUrlServicioImagenesTarjetas(): Any {
        return URLManager.getBaseUrl("http://movilidad.api.example") + "/api/v1/cards/"
    }

    fun getCuenta(numeroCuenta: String?): CuentaVO? {
        return null
    }

    val cuentas: Vector<CuentaVO>
        get() = Vector<CuentaVO>()

    val notificationsId: String
        get() = "ngb_bm_gcm"

    /**
     * Each overload forwards unchanged to the matching AnalyticsUtil.registerEvent signature.
     */
    fun registrarEvento(eventoTrackingAvisosConsultaLista: String) {
        AnalyticsUtil.registerEvent(eventoTrackingAvisosConsultaLista)
    }

    fun registrarEvento(pEvent: String, pResultadoOperacion: String?, vKo: String) {
        AnalyticsUtil.registerEvent(pEvent, pResultadoOperacion, vKo)
    }

    fun registrarEvento(event: String, status: Boolean) {
        AnalyticsUtil.registerEvent(event, status)
    }

    fun registrarEvento(eventName: String, data: Hashtable<String, String>?) {
        AnalyticsUtil.registerEvent(eventName, data)
    }

    fun configFirebase(
        activity: NotificationActivity,
        appVersion: String
    ) {
        AnalyticsUtil.configFirebase(activity, appVersion)
    }

    fun editActivityAction(context: Context?) {
    }

    fun start(currentActivity: Activity, pendingActivityTag: String?) {
        // The pending activity tag is handed to the start intent as its token.
        currentActivity.startActivity(IntentHelper.startActivityIntent(currentActivity, token = pendingActivityTag))
    }

    fun home(context: Context, enter: Boolean, index: Int) {
        context.startActivity(IntentHelper.overviewActivityIntent(context, index = index))
    }

    fun crashLyticsLog(log: String) {
        BrarotoCrashlytics.log(log)
    }

    fun launchDefaultNotificationBehaviour(
        activity: Context?,
        msisdn: String?,
        notification: NotificationVO?
    ) {
        // Only notifications whose type matches the mailbox URN open the deep-link URI; a null or
        // other notification opens the start activity instead, and a null context starts nothing.
        if (notification != null && notification.isType("urn:bm:mailbox")) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("examplebank.card.pt://buzon")

            activity?.startActivity(intent)
        } else {
            activity?.startActivity(IntentHelper.startActivityIntent(activity))
        }
    }
}
