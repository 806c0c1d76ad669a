/*
 * Answers the network library with app facts and callbacks: release state, fixed version, locale
 * and ID field name. Analytics events go to AnalyticsUtil, and the last activity time goes to
 * GlobalCache. Apart from the Context, no state is held, so each call reflects whatever the shared
 * singletons hold at that moment.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context

import com.braroto.abancanetwork.utils.IDFieldNames
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.CoreHelper
import com.elroro.CoreIntegrator
import com.elroro.coreutils.CoreUtils

import java.util.Hashtable

/**
 * Returns the Context given at construction. All persistence calls go through
 * CoreIntegrator.getPreferenceProvider().
 */
class NetworkIntegrationImpl(private val context: Context) : NetworkIntegrationInterface {

    override fun getContext() = context

    override fun persistenceDeleteAll() {
        CoreIntegrator.getPreferenceProvider().deleteAll()
    }

    override fun persistenceDeleteAllButResources() {
        CoreIntegrator.getPreferenceProvider().deleteAllButResources()
    }

    override fun persistenceDeleteForm(formName: String) {
        CoreIntegrator.getPreferenceProvider().delete(formName)
    }

    override fun persistenceStoreForm(formName: String, formText: String) {
        CoreIntegrator.getPreferenceProvider().storeForm(formName, formText)
    }

    /**
     * The result may be null, and it is passed through exactly as the preference provider returns
     * it, so callers must handle a missing form.
     */
    override fun persistenceGetForm(formName: String): String? =
        CoreIntegrator.getPreferenceProvider().getForm(formName)

    override fun isRelease(): Boolean = CoreHelper.isRelease()

    override fun getAppVersion() = "11.1.0"

    /**
     * Read on every call, so a locale change inside the app shows up in the next value returned.
     */
    override fun getAppLocale() =  CoreUtils.locale().locale.toString()

    override fun getIDFieldName() = IDFieldNames.NACTIVA

    /**
     * The parameter table is forwarded along with the event name, while
     * LoginProviderImpl.registerEvent sends only a tag.
     */
    override fun registrarEventoFlurry(evento: String, params: Hashtable<String, String>) {
        AnalyticsUtil.registerEvent(evento, params)
    }

    override fun setLastActivityTime(lastActivityTime: Long) {
        // The timestamp is stored unchanged, in whatever unit the library passes, so readers of
        // this cache key must use that same unit.
        GlobalCache.getInstance().save("CACHE_LAST_ACTIVITY_TIME", lastActivityTime)
    }

}
