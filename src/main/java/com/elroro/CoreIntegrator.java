package com.elroro;

import com.elroro.core.providers.AnalyticsProvider;
import com.elroro.core.providers.CacheProvider;
import com.elroro.core.providers.ConfigurationProvider;
import com.elroro.core.providers.NavigationProvider;
import com.elroro.core.providers.PreferenceMigrationProvider;
import com.elroro.core.providers.PreferenceProvider;
import com.elroro.core.providers.SessionProvider;
import com.elroro.core.providers.TrusteerProvider;
import com.elroro.coreutils.locale.LocaleManager;
import com.elroro.coreutils.locale.LocaleProvider;

/**
 * This class coordinates the integration between the library and the application
 *
 */
@SuppressWarnings("unused")
public class CoreIntegrator {

    /**
     *
     * Instances of the {@link CoreIntegrationInterface}
     *
     */
    private static CoreIntegrationInterface _instance;

    /**
     *  Instance of the {@link ConfigurationProvider}
     */
    private static ConfigurationProvider _configProvider;

    /**
     *  Instance of the {@link NavigationProvider}
     */
     private static NavigationProvider _navigationProvider;

    /**
     *  Instance of the {@link AnalyticsProvider}
     */
     private static AnalyticsProvider _analyticsProvider;

     /**
      *  Instance of the {@link CacheProvider}
      */
    private static CacheProvider _cacheProvider;

    /**
     *  Instance of the {@link SessionProvider}
     */
    private static SessionProvider _sessionProvider;

    /**
     *  Instance of the {@link PreferenceProvider}
     */
    private static PreferenceProvider _preferenceProvider;

    /**
     *  Instance of the {@link PreferenceMigrationProvider}
     */
    private static PreferenceMigrationProvider _preferenceMigrationProvider;

    /**
     *  Instance of the {@link LocaleProvider}
     *  Always use {@link #getLocaleProvider()} to retrieve this value.
     */
    private static LocaleProvider _localeProvider;

    /**
     *  Instance of the {@link TrusteerProvider}
     */
    private static TrusteerProvider _trusteerProvider;



    /**
     *
     * Sets the platform implementation of the CoreIntegration
     * @param instance - the {@link CoreIntegrationInterface} implementation
     *
     */
     public static void setCoreIntegration(CoreIntegrationInterface instance){
        // Every field here is static, so one integration and one set of providers serve the whole
        // process. A later call replaces the earlier value, and null is stored as given.
        _instance = instance;
     }


    /**
     *
     * Provides the current {@link CoreIntegrationInterface}
     *
     */
    public static CoreIntegrationInterface getCoreIntegration(){
        // Unlike the provider getters, this never throws. It returns null until setCoreIntegration
        // has been called with a non-null value.
        return _instance;
    }


    /**
     *
     * Sets the application implementation of the Configuration Provider
     * @param configurationProvider - the {@link ConfigurationProvider} implementation
     *
     */
    public static void setConfigProvider(ConfigurationProvider configurationProvider){
        // No check is made here, so storing null makes getConfigProvider throw
        // CoreIntegrationException on its next call. The other provider setters behave the same
        // way toward their own getter.
        _configProvider = configurationProvider;
    }



    /**
     *
     * Sets the application implementation of the Navigation Provider
     * @param navigationProvider - the {@link NavigationProvider} implementation
     *
     */

    public static void setNavigationProvider(NavigationProvider navigationProvider) {

        _navigationProvider = navigationProvider;
    }


    /**
     *
     * Sets the application implementation of the Analytics Provider
     * @param analyticsProvider - the {@link AnalyticsProvider} implementation
     *
     */

    public static void setAnalyticsProvider(AnalyticsProvider analyticsProvider) {

        _analyticsProvider = analyticsProvider;
    }




    /**
     *
     * Sets the application implementation of the Cache Provider
     * @param cacheProvider - the {@link CacheProvider} implementation
     *
     */

    public static void setCacheProvider(CacheProvider cacheProvider) {

        _cacheProvider = cacheProvider;
    }



    /**
     *
     * Sets the application implementation of the Session Provider
     * @param sessionProvider - the {@link SessionProvider} implementation
     *
     */

    public static void setSessionProvider(SessionProvider sessionProvider) {

        _sessionProvider = sessionProvider;
    }




    /**
     * Sets the application implementation of the Preference Provider
     * @param preferenceProvider - the {@link PreferenceProvider} implementation
     */
    public static void setPreferenceProvider(PreferenceProvider preferenceProvider) {
        _preferenceProvider = preferenceProvider;
    }

    /**
     * Sets the application implementation of the Preference Migration Provider
     * @param preferenceMigrationProvider - the {@link PreferenceMigrationProvider} implementation
     */
    public static void setPreferenceMigrationProvider(PreferenceMigrationProvider preferenceMigrationProvider) {
        _preferenceMigrationProvider = preferenceMigrationProvider;
    }

    /**
     * Sets the application implementation of the Trusteer Provider
     * @param trusteerProvider - the {@link TrusteerProvider} implementation
     */
    public static void setTrusteerProvider(TrusteerProvider trusteerProvider) { _trusteerProvider = trusteerProvider; }

    /**
     * Provides the current {@link ConfigurationProvider}
     */
    public static ConfigurationProvider getConfigProvider() {
        // An unset provider is only detected here, on first access, not when the application
        // starts. Callers get a CoreIntegrationException rather than a NullPointerException, and
        // the provider getters below follow the same rule.
        if(_configProvider == null){
            throw new CoreIntegrationException("ConfigurationProvider not implemented");
        }
        return _configProvider;
    }


    /**
     * Provides the current {@link NavigationProvider}
     */
    public static NavigationProvider getNavigationProvider() {
        if(_navigationProvider == null){
            throw new CoreIntegrationException("NavigationProvider not implemented");
        }
        return _navigationProvider;
    }


    /**
     * Provides the current {@link AnalyticsProvider}
     */

    public static AnalyticsProvider getAnalyticsProvider() {
        if(_analyticsProvider == null){
            throw new CoreIntegrationException("AnalyticsProvider not implemented");
        }
        return _analyticsProvider;
    }


    /**
     * Provides the current {@link CacheProvider}
     */

    public static CacheProvider getCacheProvider() {
        if(_cacheProvider == null){
            throw new CoreIntegrationException("CacheProvider not implemented");
        }
        return _cacheProvider;
    }


    /**
     * Provides the current {@link SessionProvider}
     */

    public static SessionProvider getSessionProvider() {
        if(_sessionProvider == null){
            throw new CoreIntegrationException("SessionProvider not implemented");
        }
        return _sessionProvider;
    }



    /**
     * Gets the application implementation of the Preference Provider
     */
    public static PreferenceProvider getPreferenceProvider() {
        if(_preferenceProvider == null){
            throw new CoreIntegrationException("PreferenceProvider not implemented");
        }
        return _preferenceProvider;
    }

    /**
     * Gets the application implementation of the Preference Migration Provider
     */
    public static PreferenceMigrationProvider getPreferenceMigrationProvider() {
        if(_preferenceMigrationProvider == null){
            throw new CoreIntegrationException("PreferenceProvider not implemented");
        }
        return _preferenceMigrationProvider;
    }


    /**
     * Gets the application implementation of the Trusteer Provider
     */
    public static TrusteerProvider getTrusteerProvider() {
        if(_trusteerProvider == null){
            throw new CoreIntegrationException("TrusteerProvider not implemented");
        }
        return _trusteerProvider;
    }


    /**
     * Unlike the other getters, this never throws and never returns null. With no locale provider
     * stored, it creates a LocaleManager on the first call and returns that same instance on later
     * calls.
     */
    public static LocaleProvider getLocaleProvider() {
        if (_localeProvider == null){
            // Reading _localeProvider directly, without this getter, can see null before the first
            // call.
            _localeProvider = new LocaleManager();
        }
        return _localeProvider;
    }
}
