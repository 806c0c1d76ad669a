/*
 * Adapts the login module to the app: each LoginProvider answer either delegates to IntentHelper,
 * SessionUtil, DeviceUtils or AnalyticsUtil, reads or writes the process-wide GlobalCache, or
 * returns a constant. The intent-building methods only hand back an Intent, and the caller decides
 * when to launch it. Session data flows one way, from login results into GlobalCache. The
 * particular identification becomes an overview model and the PIN is stored there, while the user
 * name, enterprise and contract calls store nothing. openLink builds its intent first and then
 * records the URI as handled in that same cache.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.braroto.abancanetwork.utils.URLManager
import com.braroto.core.application.Braroto
import com.braroto.core.application.SUPPORTED_NOTIFICATIONS
import com.braroto.core.application.GlobalCache
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.features.overview.mapper.transformToOverviewModel
import com.braroto.login.domain.enterprise.model.ClientContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.presentation.model.LoginTypeVO
import com.braroto.login.provider.LoginProvider

/**
 * Most answers are fixed: login runs as a particular client with no old data to migrate, no
 * contract list, no office map (its offices file is on the bank's host) and no PIN recovery from a URL.
 */
class LoginProviderImpl : LoginProvider {

    /**
     * Evaluated on every access rather than cached, so it follows the current application
     * instance. It is null when Braroto.application is null or when its persistence manager is not
     * a PreferenceManager, and getFirebaseToken then returns null.
     */
    private val preferenceManager
        get() = Braroto.application?.persistenceManager as? PreferenceManager

    override fun provisionActivityIntent(context: Context) = IntentHelper.provisionActivityIntent(context)

    override fun getContractsListActivityIntent(context: Context) = null

    override fun loginErrorActivity(
        context: Context,
        incorrectPin: Boolean,
        showHelp: Boolean,
        deepLink: Uri?
    ): Intent? = IntentHelper.loginErrorActivity(context, incorrectPin, showHelp, deepLink)

    override fun forceChangePinActivityIntent(context: Context, arrayList: ArrayList<Int>): Intent? =
        IntentHelper.forceChangePinActivityIntent(context, arrayList)

    override fun startActivityIntent(
            context: Context,
            deepLink: Uri?,
            openLoginKeyboard: Boolean,
            token: String?
    ): Intent? = IntentHelper.startActivityIntent(context, deepLink, openLoginKeyboard, token)

    /** The login reopens the link: it becomes one of the session's handled deep links (DeepLinkActivity). */
    override fun openLink(uri: Uri): Intent? = IntentHelper.openLink(uri).also {
        // Runs after the intent is built and hands back that same intent. The cache entry is the
        // URI's full string form, so links that differ only in query or fragment are recorded as
        // different links.
        GlobalCache.getInstance().setDeeplinkHandled(uri.toString())
    }

    /**
     * Only deepLink and selectedTabId reach IntentHelper. A null deepLink stays null instead of
     * being parsed, and a null tab id becomes 0, so passing a link with no tab opens the overview
     * at tab 0 with that parsed Uri.
     */
    override fun overviewActivityIntent(
            context: Context,
            deepLink: String?,
            selectedTabId: Int?,
            urlAd: String?
    ): Intent = IntentHelper.overviewActivityIntent(context, deepLink?.let { Uri.parse(it) }, selectedTabId ?: 0)

    override fun isProvisioned() = SessionUtil.isProvisioned

    override fun hasPinRecoveryFromURL() = false

    override fun hasToken() = false

    override fun pinRecoveryActivity(context: Context): Intent? = IntentHelper.pinRecoveryActivity(context)

    override fun pinRecoveryFromURL(context: Context) = null

    override fun getLoginType() = LoginTypeVO.Particular

    override fun hasOfficeMap() = false

    /**
     * The offices database path is appended to whatever base URLManager.getBaseUrl returns for the
     * given default host, so the result always ends in that sqlite path.
     */
    override fun getOfficesUrls(): String? = URLManager.getBaseUrl("https://movilidad.bank.example") + "/oficinas/centros.sqlite"

    override fun getPinLength() = SessionUtil.getPinLength()

    override fun isTokenCapable() = true

    override fun useTrusteer() = false

    override fun removeOldDataApp() { }

    override fun hasOldDataFromVersion() = false

    override fun getOldUser(): String? = null

    override fun getOldToken(): String? = null

    override fun saveIdentificationParticularData(identificationParticular: IdentificationParticular) {
        // The identification is mapped once, and both cache entries below come from this single
        // model, so readers of the overview and its params see data from the same login.
        val overviewModel = identificationParticular.transformToOverviewModel()
        GlobalCache.getInstance().save("CACHE_OVERVIEW", overviewModel)
        GlobalCache.getInstance().save("CACHE_PARAMS", overviewModel.params)
    }

    override fun saveUserData(userName: String, dateLastAccess: String, dateTimeLastAccess: String) { }

    override fun saveContractListSaveIdentificationEnterprise(identificationEnterprise: IdentificationEnterprise) { }

    /**
     * The PIN is held only in GlobalCache here; nothing is written to preferences.
     */
    override fun savePin(pin: String) {
        GlobalCache.getInstance().savePin(pin)
    }

    override fun setCurrentContract(clientContract: ClientContract) { }

    override fun getCurrentContract(): ClientContract? = null

    override fun getUserName(): String? = null

    override fun getDeviceUUID() = DeviceUtils.getDeviceUUID()

    override fun getDeviceOsVersion() = DeviceUtils.getDeviceOSVersion()

    override fun getNotificationAPPID() = "asf_pt_bm_fcm"

    /**
     * The same fixed version string is returned by NetworkIntegrationImpl.getAppVersion and
     * ProvisionProviderImpl.getServiceVersion, and the build number below matches
     * ProvisionProviderImpl.getBuildVersion. Changing one without the others makes the modules
     * report different versions.
     */
    override fun getAppVersion() = "11.1.0"

    override fun getBuildVersion() = "1999808"

    override fun getFirebaseToken() = preferenceManager?.getFirebaseToken()

    override fun getSupportedNotifications() = SUPPORTED_NOTIFICATIONS

    override fun registerEvent(tag: String) {
        // Only the tag is sent, with no parameters, unlike NetworkIntegrationImpl, which forwards
        // a parameter table.
        AnalyticsUtil.registerEvent(tag)
    }

    override fun registerScreenHit(tag: String) {
        AnalyticsUtil.registerScreenHit(tag)
    }

    override fun clearCacheSession() {
        GlobalCache.getInstance().clearCacheSession()
    }

    override fun advertisingWebViewIntent(context: Context, advertisingMap: Map<String, String>, nextIntent: Intent?): Intent? = null

}
