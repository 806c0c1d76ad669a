/*
 * Checks where StartActivity sends the user. With nothing stored it starts ProvisionActivity and
 * stays open; with NLICENCIA and SHARED stored in the preference provider it starts
 * LoginCardActivity and finishes. Before each test AndroidKeyStoreStandIn is installed and
 * forgetKeys is called, and AppUnderTest.stop runs after each test.
 */
package com.braroto.features.start;

import com.braroto.AppUnderTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RobolectricTestRunner;

import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.presentation.activity.ProvisionActivity;
import com.elroro.CoreIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.device.AndroidKeyStoreStandIn;

/** The launcher screen routes by the provisioning state that SessionUtil reads. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // Done before any activity is built, so the start screen meets the installed key store
        // with its keys forgotten.
        AndroidKeyStoreStandIn.install();
        AndroidKeyStoreStandIn.forgetKeys();
    }

    @After
    public void tearDown() {
        AppUnderTest.stop(null);
    }

    private ActivityController<StartActivity> start() {
        return Robolectric.buildActivity(StartActivity.class).setup();
    }

    @Test
    public void freshInstallOpensProvisioning() {
        ActivityController<StartActivity> controller = start();

        // getNextStartedActivity returns the intent Robolectric recorded for the start, without
        // launching it.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ProvisionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void provisionedDeviceOpensLogin() {
        // The stored values are arbitrary; it is the presence of these two forms that routes the
        // start screen to login.
        CoreIntegrator.getPreferenceProvider().storeForm("NLICENCIA", "12345678");
        CoreIntegrator.getPreferenceProvider().storeForm("SHARED", "secret");

        ActivityController<StartActivity> controller = start();

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginCardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
