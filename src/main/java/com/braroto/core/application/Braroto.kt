/*
 * Wires this app's implementations into the static integration holders of several libraries, then
 * starts Koin. attachBaseContext runs first: it registers core providers on CoreIntegrator and
 * hands the framework a context returned by CoreIntegrator's locale provider. onCreate then fills
 * each remaining holder, initializes analytics, publishes the instance through the companion and
 * starts Koin with the app and feature modules. onConfigurationChanged reapplies the locale after
 * every configuration change.
 */
package com.braroto.core.application

import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDexApplication
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.core.application.libraryintegrations.BuzonIntegrationImpl
import com.braroto.core.application.libraryintegrations.ConfigProviderImpl
import com.braroto.core.application.libraryintegrations.CoreIntegrationImpl
import com.braroto.core.application.libraryintegrations.ErrorHandlerProviderImpl
import com.braroto.core.application.libraryintegrations.GdprIntegrationImpl
import com.braroto.core.application.libraryintegrations.LiteLoginProviderImpl
import com.braroto.core.application.libraryintegrations.LoginProviderImpl
import com.braroto.core.application.libraryintegrations.NavigationProviderImpl
import com.braroto.core.application.libraryintegrations.NetworkIntegrationImpl
import com.braroto.core.application.libraryintegrations.ProvisionProviderImpl
import com.braroto.core.application.libraryintegrations.URLManagerImpl
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.core.utils.SessionUtil
import com.braroto.core.utils.preferences.PreferenceManager
import com.braroto.di.appModule
import com.braroto.login.provider.LiteLoginIntegrator
import com.braroto.login.provider.LoginIntegrator
import com.braroto.provision.provider.ProvisionIntegrator
import com.zenrivan.BuzonIntegrator
import com.talrivel.GdprIntegrator
import com.elroro.CoreIntegrator
import com.elroro.coreui.errorhandling.ErrorHandlerProvider
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.nomasystems.util.NomaLog
import com.alnezo.di.permissionModule
import com.braroto.provision.di.provisionModule
import com.braroto.pinrecovery.di.pinRecoveryModule
import com.elroro.core.documentscache.di.coreModule
import unnamed.loginModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Braroto : MultiDexApplication() {
    /**
     * Each init method sets its holder only while it is still null, so an integration already
     * placed by other code is kept and a repeated call replaces nothing.
     */
    private fun initNetworkManager() {
        if (NetworkIntegrator.getNetworkIntegration() == null) {
            // applicationContext is usable here because these methods run from onCreate, after
            // attachBaseContext has attached the base context.
            NetworkIntegrator.setNetworkIntegration(NetworkIntegrationImpl(applicationContext))
        }
    }

    private fun initBuzonManager() {
        if (BuzonIntegrator.getBuzonIntegration() == null) {
            BuzonIntegrator.setBuzonIntegration(BuzonIntegrationImpl())
        }
    }

    private fun initGdprManager() {
        if (GdprIntegrator.getGdprIntegration() == null) {
            GdprIntegrator.setGdprIntegration(GdprIntegrationImpl())
        }
    }

    private fun initUrlManager() {
        if (URLManager.getUrlManager() == null) {
            URLManager.setUrlManager(URLManagerImpl())
        }
    }

    private fun initLoginManager() {
        if (LoginIntegrator.INSTANCE == null) {
            LoginIntegrator.INSTANCE = LoginProviderImpl()
        }
    }

    private fun initLiteLoginManager() {
        if (LiteLoginIntegrator.INSTANCE == null) {
            LiteLoginIntegrator.INSTANCE = LiteLoginProviderImpl()
        }
    }

    private fun initErrorManager() {
        if (ErrorHandlerProvider.INSTANCE == null) {
            ErrorHandlerProvider.INSTANCE = ErrorHandlerProviderImpl()
        }
    }

    private fun initCoreManager() {
        if (CoreIntegrator.getCoreIntegration() == null) {
            CoreIntegrator.setCoreIntegration(CoreIntegrationImpl())
        }
    }

    private fun initProvisionManager() {
        if (ProvisionIntegrator.instance == null) {
            ProvisionIntegrator.instance = ProvisionProviderImpl()
        }
    }

    /**
     * Called before super.attachBaseContext, so it takes base directly: until that call returns,
     * this wrapper has no base context and applicationContext would fail.
     */
    private fun initNewCoreIntegration(base: Context) {
        CoreIntegrator.setAnalyticsProvider(AnalyticsUtil)
        CoreIntegrator.setPreferenceProvider(PreferenceManager(base))
        // getInstance() returns the process-wide singleton, so the core library and this app read
        // and write the same cache.
        CoreIntegrator.setCacheProvider(GlobalCache.getInstance())
        CoreIntegrator.setNavigationProvider(NavigationProviderImpl())
        CoreIntegrator.setSessionProvider(SessionUtil)
        CoreIntegrator.setConfigProvider(ConfigProviderImpl())
    }

    /**
     * Runs before onCreate. Providers are registered first; the context passed to super is the one
     * returned by the locale provider's setLocale, so resources resolved through this Application
     * follow that locale.
     */
    public override fun attachBaseContext(base: Context) {
        initNewCoreIntegration(base)
        super.attachBaseContext(
            CoreIntegrator.getLocaleProvider().setLocale(base)
        )
    }

    /**
     * Integration holders are filled before AnalyticsUtil.initialize and startKoin run.
     */
    override fun onCreate() {
        super.onCreate()
        initUrlManager()
        initNetworkManager()
        initCoreManager()
        initLoginManager()
        initLiteLoginManager()
        initErrorManager()
        initBuzonManager()
        initGdprManager()
        initProvisionManager()

        AnalyticsUtil.initialize(this)
        // Braroto.application stays null until this line has run.
        application = this

        // Loads six modules and binds this Application as the Android context that
        // androidContext() lookups inside them receive.
        startKoin {
            modules(listOf(appModule, loginModule, permissionModule,
                provisionModule, pinRecoveryModule, coreModule))
            androidContext(this@Braroto)
        }
        // Logs the configured base URL under the URL_BASE tag at debug level.
        NomaLog.debug("URL_BASE", BASE_URL)
    }

    val applicationName: String
        get() {
            val applicationInfo = applicationInfo
            // labelRes is 0 when the manifest label is a literal rather than a string resource;
            // then nonLocalizedLabel is used, otherwise the resource is resolved with getString in
            // the current locale.
            val stringId = applicationInfo.labelRes
            return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(
                stringId
            )
        }
    val persistenceManager: PersistenceManager
        get() = PreferenceManager(this)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The context returned by setLocale is not used here; only what setLocale does to this
        // Application takes effect.
        CoreIntegrator.getLocaleProvider().setLocale(this)
    }

    companion object {
        /**
         * Assigned in onCreate; null before that.
         */
        var application: Braroto? = null
    }
}
