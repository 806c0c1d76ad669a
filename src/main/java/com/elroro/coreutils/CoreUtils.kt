/*
 * Gives library code one static entry point to the providers and application services held by
 * CoreIntegrator. The provider getters at the top ask CoreIntegrator again on every call and keep
 * nothing. The @JvmStatic functions below forward each call to the CoreIntegrationInterface that
 * core() fetches on each use. No state lives here, so CoreIntegrator must be set up before the
 * first call.
 */
package com.elroro.coreutils

import android.app.Activity
import android.content.Context
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.providers.TrusteerProvider
import com.elroro.coreutils.locale.LocaleProvider
import com.elroro.nomasystems.activamovil.util.PersistenceManager
import com.elroro.vo.CuentaVO
import java.util.Hashtable
import java.util.Vector

object CoreUtils {

    fun analytics(): AnalyticsProvider = CoreIntegrator.getAnalyticsProvider()

    fun cache(): CacheProvider = CoreIntegrator.getCacheProvider()

    fun configuration(): ConfigurationProvider = CoreIntegrator.getConfigProvider()

    fun locale(): LocaleProvider = CoreIntegrator.getLocaleProvider()

    fun navigation(): NavigationProvider = CoreIntegrator.getNavigationProvider()

    fun preferences(): PreferenceProvider = CoreIntegrator.getPreferenceProvider()

    fun session(): SessionProvider = CoreIntegrator.getSessionProvider()

    fun trusteer(): TrusteerProvider = CoreIntegrator.getTrusteerProvider()

    // What the application does for the library, through CoreIntegrator's CoreIntegrationInterface.

    private fun core(): CoreIntegrationInterface = CoreIntegrator.getCoreIntegration()

    /**
     * The four registrarEvento overloads differ only in the extra data passed along, and each goes
     * straight to the matching integration method.
     */
    @JvmStatic
    fun registrarEvento(event: String) = core().registrarEvento(event)

    @JvmStatic
    fun registrarEvento(event: String, resultadoOperacion: String?, valor: String) =
        core().registrarEvento(event, resultadoOperacion, valor)

    @JvmStatic
    fun registrarEvento(event: String, timed: Boolean) = core().registrarEvento(event, timed)

    @JvmStatic
    fun registrarEvento(event: String, params: Hashtable<*, *>?) = core().registrarEvento(event, params)

    @JvmStatic
    fun isSessionReadyToRun(activity: Activity): Boolean = core().isSessionReadyToRun(activity)

    @JvmStatic
    fun exit(activity: Activity) = core().exit(activity)

    /**
     * Returns the integration's locale property as a String. It is separate from locale(), which
     * returns the LocaleProvider.
     */
    @JvmStatic
    fun getLocale(): String = core().locale

    @JvmStatic
    fun getPersistenceManager(): PersistenceManager = core().persistenceManager

    @JvmStatic
    fun checkTimeoutResult(context: Context, action: ModelAction.Acciones): Boolean =
        core().checkTimeoutResult(context, action)

    @JvmStatic
    fun getCarteraValores(): Vector<*> = core().carteraValores

    @JvmStatic
    fun getApplicationContext(): Context = core().applicationContext

    @JvmStatic
    fun crashLyticsBool(key: String?, value: Boolean) = core().crashLyticsBool(key, value)

    @JvmStatic
    fun crashLyticsLog(log: String) = core().crashLyticsLog(log)

    /**
     * Hands back the integration's whole Vector of accounts. getCuenta asks the integration for a
     * single one instead.
     */
    @JvmStatic
    fun getCuentas(): Vector<CuentaVO> = core().cuentas

    /**
     * The result is nullable, so callers must handle the integration finding no account for
     * cuentaCargo.
     */
    @JvmStatic
    fun getCuenta(cuentaCargo: String): CuentaVO? = core().getCuenta(cuentaCargo)

    @JvmStatic
    fun home(context: Context, enter: Boolean, index: Int) = core().home(context, enter, index)

    /**
     * The context may be null here and is passed on unchanged.
     */
    @JvmStatic
    fun startInstalledAppDetailsActivity(context: Context?) = core().startInstalledAppDetailsActivity(context)
}
