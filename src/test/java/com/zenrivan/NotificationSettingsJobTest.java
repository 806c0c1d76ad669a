/*
 * Tests notification settings against a stubbed bank kept by the Bank rule, reaching the settings
 * screen through open, which runs the screen's action and returns the activity it started. One
 * test turns two switches over, logs out and back in, and checks that the screen shows the values
 * the bank stored. The other taps the card-alert amount bar at its right end and checks that both
 * the bank and the label hold 500. Each step waits on what the screen shows before the next tap.
 */
package com.zenrivan;

import static com.braroto.AppUnderTest.tapDrawerItem;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankState;

/**
 * Notification settings, opened by their action (the app's flag keeps the mailbox entries hidden):
 * switches turned on and off are saved, and read back from the bank after logging in again.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsJobTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own bank from this
     * rule.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void settingsSavedAreReadBack() throws Exception {
        OverviewActivity overview = LoginJobTest.overview(bank);

        ConfiguracionNotificacionesActivity settings = open(overview);
        SwitchCompat ingresos = settings.findViewById(R.id.swIngresos);
        SwitchCompat tarjetas = settings.findViewById(R.id.swTarjetas);
        // The taps wait until the settings are painted from the bank; the expected starting state
        // is ingresos off and tarjetas on.
        waitFor(() -> ingresos.isEnabled() && tarjetas.isChecked());
        assertFalse(ingresos.isChecked());
        tap(ingresos);
        // Each tap is followed by waiting until that switch is visible, before the next switch is
        // touched.
        waitFor(() -> ingresos.getVisibility() == View.VISIBLE);
        tap(tarjetas);
        waitFor(() -> tarjetas.getVisibility() == View.VISIBLE);
        // Finishing the settings leaves the overview in front, whose drawer holds the logout item.
        settings.finish();

        tapDrawerItem(overview, com.braroto.R.id.nav_logout);
        waitForDialog(overview.getString(com.braroto.R.string.quit_app_confirmation));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        LoginCardActivity again = LoginJobTest.typePin(next(LoginCardActivity.class), BankState.SEED_PIN);
        // The next overview is only taken once the login screen is finishing.
        waitFor(again::isFinishing);

        ConfiguracionNotificacionesActivity readBack = open(next(OverviewActivity.class));
        SwitchCompat ingresosLeido = readBack.findViewById(R.id.swIngresos);
        // the login emptied the app's cache: the settings are there once the bank's answer is painted
        waitFor(() -> BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null);
        // Both switches must read back the reverse of their starting state.
        assertTrue(ingresosLeido.isChecked());
        assertFalse(((SwitchCompat) readBack.findViewById(R.id.swTarjetas)).isChecked());
    }

    @Test
    public void theCardAlertAmountGoesUpToTheMaximum() throws Exception {
        ConfiguracionNotificacionesActivity settings = open(LoginJobTest.overview(bank));
        SwitchCompat tarjetas = settings.findViewById(R.id.swTarjetas);
        waitFor(tarjetas::isChecked);
        SeekBar importe = settings.findViewById(R.id.sb_configurador);

        // the bar's right end: the bank's maximum, 500
        tap(importe, importe.getWidth() - 1, importe.getHeight() / 2f);

        BankState.Alert alert = bank.state().customers.get(0).alerts.get("BM_AL_OPERACIONES_TARJETA");
        // The wait ends once the stored amount is no longer 50, the value this test treats as the
        // starting one, and the switch is visible again.
        waitFor(() -> !"50".equals(alert.amount) && tarjetas.getVisibility() == View.VISIBLE);
        assertEquals("500", alert.amount);
        assertTrue(((TextView) settings.findViewById(R.id.tv_value)).getText().toString().contains("500"));
    }

    /**
     * Runs the settings action from the overview and returns the settings activity it started.
     */
    private static ConfiguracionNotificacionesActivity open(OverviewActivity overview) throws InterruptedException {
        new ConfiguracionNotificacionesActivityAction(overview).execute();
        return next(ConfiguracionNotificacionesActivity.class);
    }
}
