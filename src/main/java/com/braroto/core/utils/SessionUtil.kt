/*
 * Decides whether the user's session may continue, and sends the user to the timeout screen when
 * it may not. Login is judged by the cached PIN, and provisioning by two stored preference forms.
 * Expiry comes from the time elapsed since the cached last-activity timestamp, with a limit of
 * five minutes. isSessionReadyToRun combines these checks with the activation controller, the key
 * manager and the cached overview cards. checkLastActivity(Activity) and checkTimeoutResult route
 * failures to statusERROR, which starts the timeout activity.
 */
package com.braroto.core.utils

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.overview.models.OverviewModel
import com.elroro.CoreIntegrator
import com.elroro.core.providers.SessionProvider
import com.elroro.nomasystems.activamovil.controller.ActivaController
import com.elroro.nomasystems.util.NomaLog

import es.nomasystems.util.KeyManager

import java.util.Date

/**
 * Acts as the app's SessionProvider, so core code reaches these checks through that interface.
 */
object SessionUtil : SessionProvider {

    private const val NLICENCIA = "NLICENCIA"
    private const val SHARED = "SHARED"

    /**
     * Logged in means the cached PIN is neither null nor empty.
     */
    override fun isLogged(): Boolean = GlobalCache.getInstance().pin.let {
        !it.isNullOrEmpty()
    }

    /**
     * Both the NLICENCIA and SHARED forms must be present; either one missing means not
     * provisioned.
     */
    override fun isProvisioned(): Boolean = (CoreIntegrator.getPreferenceProvider().getForm(NLICENCIA) != null) &&
            CoreIntegrator.getPreferenceProvider().getForm(SHARED) != null

    /**
     * Calls the private no-argument checkLastActivity and only answers the question. Unlike the
     * Activity overload, it does not open the timeout screen.
     */
    override fun isSessionExpired(): Boolean = checkLastActivity()


    /**
     * Falls back to 4 when the PIN_LENGTH form is absent.
     */
    fun getPinLength(): Int =
            NetworkIntegrator.getNetworkIntegration().persistenceGetForm("PIN_LENGTH")
                    ?.toInt()
                    ?: 4


    // Milliseconds since the last recorded activity, or 0 if none was recorded
    fun getTimeDiff(): Long = Date().time.let { nowTime ->
        GlobalCache.getInstance().get("CACHE_LAST_ACTIVITY_TIME", Long::class.java)?.let { cacheTime ->
            nowTime - cacheTime
        } ?: 0L
    }


    // The session expires after five minutes without activity
    private fun checkLastActivity()
            : Boolean = getTimeDiff() > 300000L


    /**
     * Returns false and launches the timeout screen whenever isSessionReadyToRun fails, so callers
     * should stop their own flow on false.
     */
    fun checkLastActivity(a: Activity) : Boolean {
        if (!isSessionReadyToRun(a)) {
            NomaLog.error("SessionUtil", "La sesión ha expirado")
            statusERROR(a)
            return false
        } else {
            NomaLog.info("SessionUtil","La sesión no ha expirado")
            return true
        }
    }

    /**
     * Same five-minute rule as checkLastActivity, plus a log line. For example, last activity at
     * 1,000,000 ms and now at 1,400,000 ms gives a diff of 400,000, which exceeds 300,000, so the
     * session is out of time.
     */
    fun checkLastActivityOutOfTime(a: Activity?): Boolean {
        val nowTime = Date().time
        val elapsedSession = getTimeDiff()
        NomaLog.info("SessionUtil", "${a?.javaClass?.toString()?: "NO_ACTIVITY"} [CurrentTime: $nowTime] " +
                "[LastActivityTime: ${GlobalCache.getInstance().get("CACHE_LAST_ACTIVITY_TIME", Long::class.java)} ] Diff: $elapsedSession")
        return  elapsedSession > 300000L
    }


    /**
     * Only TIMEOUT_EXIT_ACTION returns false and triggers the timeout screen. Every other action
     * returns true with no side effect.
     */
    fun checkTimeoutResult(a: Context, accion: ModelAction.Acciones): Boolean {
        val isTimeout = ModelAction.Acciones.TIMEOUT_EXIT_ACTION == accion
        if (isTimeout) {
            statusERROR(a)
        }
        return !isTimeout
    }

    /**
     * If the time check fails, the later checks are skipped and the result stays false.
     */
    fun isSessionReadyToRun(a: Activity): Boolean {
        var value = !SessionUtil.checkLastActivityOutOfTime(a)

        if (value) {
            val apAlive: ActivaController = ActivaController.getInstance(a)
            // Because && binds tighter than ||, this reads as (controller logged in and has
            // configuration) or (isLogged and isProvisioned).
            val associationCompleted = (apAlive.getLoged()
                    && apAlive.getParametrosConfiguracion() != null
                    || SessionUtil.isLogged()
                    && SessionUtil.isProvisioned())

            // A null or zero-length key makes the session not ready, even when association is
            // complete.
            val noneKey: CharSequence? = KeyManager.getInstance().getKey()
            val validKeyUser = associationCompleted && noneKey != null
                    && noneKey.length != 0
            val overviewCache= GlobalCache.getInstance()["CACHE_OVERVIEW", OverviewModel::class.java]
            val cards = overviewCache?.cards

            // The overview cache must hold a non-null cards list; a missing cache entry also
            // counts as not ready.
            value = validKeyUser && cards != null
        }
        NomaLog.debug("SessionUtil","isSessionReadyToRun [ $value ]")

        // Logged on every false result, including the timeout-only path.
        if (!value) {
            AnalyticsUtil.registerEvent("Sesion_Expirada")
        }
        return value
    }

    /**
     * Accepts any Context and picks the Activity-aware getInstance when possible, then starts the
     * timeout activity from that context.
     */
    fun statusERROR(a: Context) {
        if (a is Activity) {
            ActivaController.getInstance(a)
        } else {
            ActivaController.getInstance()
        }
        BrarotoCrashlytics.log("Ejecutando SessionTimeOutAction")
        ContextCompat.startActivity(a, IntentHelper.timeOutActivity(a), null)
    }

}
