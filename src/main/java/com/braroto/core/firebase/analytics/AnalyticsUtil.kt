package com.braroto.core.firebase.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.braroto.core.application.Braroto
import com.braroto.core.utils.FC
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.nomasystems.util.NomaLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Hashtable

/**
 * To register any analytics events.
 */
object AnalyticsUtil : AnalyticsProvider {

    /**
     * [FirebaseAnalytics] instance.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * LogTag.
     */
    private var LOG_TAG = "ANALYTICS"

    /**
     * UNKNOWN USER.
     */
    private var UNKNOWN_USER = "UNKNOWN_USER"

    // region [> METHODS]
    /**
     * To configure [FirebaseAnalytics].
     */
    fun configFirebase(context: Context, version: String) {
        NomaLog.debug(LOG_TAG, "configFirebase [ $version ]")

        // The instance has to be set before any registerEvent call. Until then every overload logs
        // nothing.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val mIdUser = getUserId()

        // Crashlytics gets the same hashed id, or UNKNOWN_USER, so crash reports and analytics
        // share one user id.
        FirebaseCrashlytics.getInstance().setUserId(mIdUser)

        NomaLog.info(LOG_TAG, "Configurando FIREBASE con userID $mIdUser")
    }

    /**
     * To get the user id.
     */
    fun getUserId(): String {

        var user: String
        try {
            // If the application or its persistence manager is null, this yields null and falls
            // back to UNKNOWN_USER.
            val nactiva = Braroto.application?.persistenceManager?.getForm("NACTIVA")

            if (nactiva != null) {
                // Double SHA-1 hash.
                val digester = MessageDigest.getInstance("SHA-1")
                // digest() resets the digester, so the second call hashes the first 20-byte
                // result. The id is therefore SHA-1(SHA-1(value)).
                val bytes = digester.digest(digester.digest(nactiva.toByteArray(Charset.forName("UTF-8"))))

                val sb = StringBuilder()

                for (b in bytes) {
                    // %02X pads and treats bytes as unsigned: 0x0A gives "0A" and -1 gives "FF".
                    // Twenty bytes give a 40-character uppercase id.
                    sb.append(String.format("%02X", b))
                }

                // User id.
                user = sb.toString()

                NomaLog.info(LOG_TAG, "UserId [ $user ]")
            } else {
                NomaLog.error(LOG_TAG, "No hay numero activa")
                user = UNKNOWN_USER
            }
        } catch (e: Exception) {
            // Any failure while reading or hashing gives UNKNOWN_USER, so configFirebase always
            // has a value to set.
            NomaLog.error(LOG_TAG, "Exception when hashing nactiva " + e.message)
            user = UNKNOWN_USER
        }

        return user
    }

    /**
     * To initialize [FirebaseAnalytics].
     */
    fun initialize(app: Application) {
        // Sets the same instance as configFirebase but does not set the Crashlytics user id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
    }

    // region [> EVENTS METHODS]
    /**
     * To register an event to [FirebaseAnalytics].
     *
     * @param evento Code.
     */
    fun registerEvent(evento: String) {
        NomaLog.debug(LOG_TAG, "registrarEvento [ $evento ]")

        mFirebaseAnalytics?.let {
            try {
                // Exceptions from logEvent are logged and swallowed here. They never reach the
                // caller.
                it.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
            } catch (ex: Exception) {
                NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", ex)
            }
        }
    }

    /**
     * To register an event to [FirebaseAnalytics].
     *
     * @param evento Code.
     * @param timed Whether the event is timed; it is only logged.
     */
    fun registerEvent(evento: String, timed: Boolean) {
        NomaLog.debug(LOG_TAG, "registrarEvento [ $evento ] timed [ $timed ]")

        if (mFirebaseAnalytics != null) {
            try {
                mFirebaseAnalytics?.logEvent(FC.getEquivalentFirebaseEvent(evento), null)
            } catch (ex: Exception) {
                NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", ex)
            }
        }
    }

    /**
     * To register an event to [FirebaseAnalytics].
     *
     * @param evento Code.
     * @param paramName Parameter.
     * @param paramValue Parameter data.
     */
    fun registerEvent(evento: String, paramName: String?, paramValue: String) {
        // A null parameter name falls back to logging the event with no parameters.
        if (paramName != null) {
            NomaLog.debug(
                LOG_TAG,
                "registrarEvento [ $evento ] con params [ " + paramName + " = " + paramValue + " ]"
            )

            if (mFirebaseAnalytics != null) {
                try {
                    val bundle = Bundle()
                    bundle.putString(paramName, paramValue)

                    mFirebaseAnalytics?.logEvent(FC.getEquivalentFirebaseEvent(evento), bundle)
                } catch (ex: Exception) {
                    NomaLog.warning(LOG_TAG, "Error registrando evento [ $evento ]", ex)
                }
            }
        } else {
            registerEvent(evento)
        }
    }
    // endregion

    override fun registerScreenHit(name: String, params: Hashtable<String, String>?) {
        // The Hashtable overload logs "Scr" + name (e.g. "ScrLogin") without FC mapping. The
        // params given here are passed on in the bundle.
        this.registerEvent(AnalyticsEvents.PREFIX_SCREEN + name, params)
    }

    override fun registerEvent(event: String, params: Hashtable<String, String>?) {
        val bundle = Bundle()
        // A null table gives an empty bundle, not a null one.
        params?.forEach {
            bundle.putString(it.key, it.value)
        }
        // The event name is logged unchanged, unlike the overloads above. An exception from
        // logEvent reaches the caller.
        mFirebaseAnalytics?.logEvent(event, bundle)
    }
    // endregion
}
