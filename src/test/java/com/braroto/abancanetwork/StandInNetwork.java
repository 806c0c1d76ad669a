/*
 * Stands in for the app's network integration and URL manager in tests, keeping stored forms in an
 * in-memory table seeded with BankState.SEED_NACTIVA under "NACTIVA". install sets the base URL
 * system property, builds the instance and registers it with both NetworkIntegrator and
 * URLManager. uninstall clears both holders and the property, so a test that installs should also
 * uninstall. The front URL is built on each call from the base URL setting, a fixed path and a
 * hash of whatever the "NACTIVA" form holds at that moment. Every other URL getter returns null,
 * and the event and activity-time hooks do nothing.
 */
package com.braroto.abancanetwork;

import android.content.Context;

import com.braroto.abancanetwork.utils.IDFieldNames;
import com.braroto.abancanetwork.utils.NetworkIntegrationInterface;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.URLManagerInterface;

import java.util.Hashtable;

import stubs.bank.BankState;

/**
 * Test wiring for the network core alone: an in-memory NetworkIntegration holding the stand-in's
 * seed device, and a URL manager with URLManagerImpl's front URL layout, both reading the one
 * base URL setting (URLManager.BASE_URL_PROPERTY).
 */
public class StandInNetwork implements NetworkIntegrationInterface, URLManagerInterface {

    /**
     * Form name to form text, read and written by the persistence methods below. Being a
     * Hashtable, it throws NullPointerException on a null name or a null text, so
     * persistenceStoreForm(name, null) fails instead of storing an empty entry.
     */
    final Hashtable<String, String> forms = new Hashtable<>();

    public static StandInNetwork install(String baseUrl) {
        // The property is set before the instance exists or is registered, so no caller sees the
        // new network paired with an old base URL.
        System.setProperty(URLManager.BASE_URL_PROPERTY, baseUrl);
        StandInNetwork network = new StandInNetwork();
        network.forms.put("NACTIVA", BankState.SEED_NACTIVA);
        NetworkIntegrator.setNetworkIntegration(network);
        URLManager.setUrlManager(network);
        return network;
    }

    /** Empties the static holders again: Robolectric keeps statics from one test to the next. */
    public static void uninstall() {
        // Null is stored in both holders, so a later test that forgets to install gets no network
        // left over from this one.
        NetworkIntegrator.setNetworkIntegration(null);
        URLManager.setUrlManager(null);
        System.clearProperty(URLManager.BASE_URL_PROPERTY);
    }

    /**
     * No Android context is available here, and callers receive null.
     */
    @Override public Context getContext() { return null; }
    /**
     * Both delete methods empty the whole table, seed included. After either, getFrontURL passes
     * null to BankState.hash.
     */
    @Override public void persistenceDeleteAll() { forms.clear(); }
    @Override public void persistenceDeleteAllButResources() { forms.clear(); }
    @Override public void persistenceDeleteForm(String formName) { forms.remove(formName); }
    @Override public void persistenceStoreForm(String formName, String formText) { forms.put(formName, formText); }
    /**
     * Returns null for a form never stored or since deleted.
     */
    @Override public String persistenceGetForm(String formName) { return forms.get(formName); }
    @Override public boolean isRelease() { return false; }
    @Override public String getAppVersion() { return "11.1.0"; }
    @Override public String getAppLocale() { return "pt_PT"; }
    /**
     * The ID field is fixed to IDFieldNames.NACTIVA, matching the form seeded by install.
     */
    @Override public IDFieldNames getIDFieldName() { return IDFieldNames.NACTIVA; }
    @Override public void registrarEventoFlurry(String evento, Hashtable<String, String> params) { }
    @Override public void setLastActivityTime(long lastActivityTime) { }

    @Override
    public String getFrontURL() {
        // The base comes from URLManager.getBaseUrl with a default passed in. The version segment
        // 11.1.0 and the closing pt_PT repeat getAppVersion and getAppLocale, so changing one of
        // those without this path makes them disagree.
        return URLManager.getBaseUrl("https://movilidad.bank.example") + "/asf/api/v2/input/N/ANDROID/15/11.1.0/"
                + BankState.hash(forms.get("NACTIVA")) + "/pt_PT";
    }

    @Override public String getResetPinUrl(String nactiva) { return null; }
    @Override public String getUploadMultipartURL(String uri) { return null; }
    @Override public String getFaqSearchURL() { return null; }
    @Override public String getFaqTitleSearchURL() { return null; }
    @Override public String getFaqClickURL() { return null; }
    @Override public String getFaqRatingURL() { return null; }
    @Override public String getErrorReportURL() { return null; }
    @Override public String getFaqPopularURL() { return null; }
    @Override public String getUploadFileURL(String url) { return null; }
    @Override public String getOnboardingEnvSelectionUrl() { return null; }
    @Override public String getAutoProvisionFrontURL(String nactiva) { return null; }
    @Override public String getMarcarLeidoURL() { return null; }
    @Override public void updateURL(String url) { }
}
