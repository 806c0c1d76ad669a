package com.braroto.core.utils.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.device.AndroidKeyStoreStandIn;

/** The app's stored forms (the provisioning state among them) go through the encrypted store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceManagerTest {

    private Context context;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // Keys left by an earlier test are dropped, so each test encrypts with a fresh key.
        AndroidKeyStoreStandIn.forgetKeys();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void formIsStoredEncryptedAndReadBack() {
        PreferenceManager preferences = new PreferenceManager(context);
        // A form never stored reads as null.
        assertNull(preferences.getForm("NLICENCIA"));

        preferences.storeForm("NLICENCIA", "12345678");

        // A second instance shows the value was persisted, not just held in the first object.
        assertEquals("12345678", new PreferenceManager(context).getForm("NLICENCIA"));
        // Reads the raw entry under the form's own name. It must exist but must not contain the
        // plaintext.
        String stored = context.getSharedPreferences(EncryptedPreferences.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString("NLICENCIA", null);
        assertNotNull(stored);
        assertFalse(stored.contains("12345678"));
    }

    @Test
    public void deleteAllForgetsTheFormsButNotTheLanguage() {
        PreferenceManager preferences = new PreferenceManager(context);
        preferences.storeForm("SHARED", "secret");
        preferences.saveLanguage("gl");

        preferences.deleteAll();

        assertNull(preferences.getForm("SHARED"));
        // "es" is the default passed in. Getting "gl" back shows the language survived deleteAll.
        assertEquals("gl", preferences.getLanguage("es"));
    }
}
