package com.elroro.coreutils

import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.PreferenceProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.providers.TrusteerProvider
import com.elroro.coreutils.locale.LocaleProvider

/**
 * Each accessor asks CoreIntegrator again on every call, since nothing is cached in this object.
 * Callers get whichever provider CoreIntegrator holds at that moment.
 */
object CoreUtils {

    fun analytics(): AnalyticsProvider = CoreIntegrator.getAnalyticsProvider()

    fun cache(): CacheProvider = CoreIntegrator.getCacheProvider()

    fun configuration(): ConfigurationProvider = CoreIntegrator.getConfigProvider()

    fun locale(): LocaleProvider = CoreIntegrator.getLocaleProvider()

    fun navigation(): NavigationProvider = CoreIntegrator.getNavigationProvider()

    fun preferences(): PreferenceProvider = CoreIntegrator.getPreferenceProvider()

    fun session(): SessionProvider = CoreIntegrator.getSessionProvider()

    fun trusteer(): TrusteerProvider = CoreIntegrator.getTrusteerProvider()

}
