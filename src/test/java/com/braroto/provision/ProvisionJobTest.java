/*
 * Drives the device provisioning wizard end to end under Robolectric, against the bank that the
 * Bank rule gives each test. The helpers are public so that other tests can provision first.
 * enterCard goes from the start screen to the wizard and submits the bank's seeded alias with a
 * PIN. provision builds on it by typing an SMS code and pressing Check. Success cases wait for the
 * wizard to finish, expect the login card screen and check that the session is provisioned.
 * Refusal cases wait for the wizard's own refusal dialog and check that the session is not
 * provisioned.
 */
package com.braroto.provision;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braroto.AppUnderTest;
import com.braroto.core.utils.SessionUtil;
import com.braroto.features.start.StartActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.presentation.activity.ProvisionActivity;
import com.braroto.provision.presentation.activity.ProvisionSMSHelpActivity;
import com.elroro.CoreIntegrator;
import com.elroro.core.providers.PreferenceProvider;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** Provisioning from the app's start: card and PIN, then the SMS code, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ProvisionJobTest {

    /** The wizard's view model reports a refusal as a flag, and the screen shows its own message. */
    private static final String REFUSED = "No hemos podido registrar este dispositivo";

    /**
     * Each test gets its own bank, whose state() the tests read and change. A change such as
     * keyInLicence must be made before the wizard runs.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** From the start to the wizard's card step: the card (the bank's alias) and the PIN, then Continue. */
    static Activity enterCard(String pin) throws Exception {
        // setup() takes the start activity through create, start and resume; the wizard is then
        // taken from next() rather than built here.
        Robolectric.buildActivity(StartActivity.class).setup();
        Activity screen = next(ProvisionActivity.class);
        tap(screen.findViewById(R.id.btnProvisionStart));
        // The card field only exists after the start button has been tapped, so waiting for it
        // keeps type() from getting a null view.
        waitFor(() -> screen.findViewById(R.id.etProvisionCardNumber) != null);
        // The card is always the seeded alias, so callers vary only the PIN; a wrong PIN such as
        // "000000" makes the bank refuse.
        type(screen.findViewById(R.id.etProvisionCardNumber), BankState.SEED_ALIAS);
        type(screen.findViewById(R.id.etProvisionAccessPin), pin);
        tap(screen.findViewById(R.id.btnProvisionContinue));
        // Returns without waiting for the bank, so the caller decides whether to wait for the SMS
        // step or for the refusal dialog.
        return screen;
    }

    /** Drives the wizard as a person does; the last step is the SMS code the bank "sent". */
    public static Activity provision(BankServer bank, String smsCode) throws Exception {
        // Uses the seeded customer's PIN.
        return provision(bank, smsCode, BankState.SEED_PIN);
    }

    /** The same with the customer's PIN (a customer whose PIN is not the seed's). */
    public static Activity provision(BankServer bank, String smsCode, String pin) throws Exception {
        Activity screen = enterCard(pin);
        waitFor(() -> screen.findViewById(R.id.etProvisionSmsOtp) != null);
        // A null smsCode means the code the bank last recorded as sent, which is read only after
        // the SMS field appears so that it belongs to this attempt; any other value, such as
        // "000000", is typed as given.
        type(screen.findViewById(R.id.etProvisionSmsOtp), smsCode == null ? bank.state().lastSms : smsCode);
        tap(screen.findViewById(R.id.btnProvisionCheck));
        // As with enterCard, no waiting happens here, so one helper serves both the success tests
        // and the refusal tests.
        return screen;
    }

    @Test
    public void provisionsTheDeviceThenOpensLogin() throws Exception {
        Activity screen = provision(bank, null);

        // The wizard finishing is what marks that the bank accepted the code; only then is the
        // login card screen expected.
        waitFor(screen::isFinishing);
        next(LoginCardActivity.class);
        assertTrue(SessionUtil.INSTANCE.isProvisioned());
    }

    @Test
    public void aKeySentAsOneLicenceIsStoredInItsTwoParts() throws Exception {
        // With this flag the bank sends the key as one licence value, and the app has to store it
        // as NLICENCIA and SHARED.
        bank.state().keyInLicence = true;
        Activity screen = provision(bank, null);

        waitFor(screen::isFinishing);
        next(LoginCardActivity.class);
        PreferenceProvider stored = CoreIntegrator.getPreferenceProvider();
        // Looking up the device by the stored NACTIVA ties the stored pair to the device that this
        // run registered.
        BankState.Device device = bank.state().deviceByNactiva(stored.getForm("NACTIVA"));
        assertEquals(device.nlicencia, stored.getForm("NLICENCIA"));
        assertEquals(device.shared, stored.getForm("SHARED"));
    }

    @Test
    public void smsHelpAsksTheBankForANewCode() throws Exception {
        Activity screen = enterCard(BankState.SEED_PIN);
        waitFor(() -> screen.findViewById(R.id.tvProvisionSmsHelp) != null);
        // Captured before help is tapped, so that the later inequality shows the bank issued a
        // fresh code rather than sending the same one again.
        String firstCode = bank.state().lastSms;
        tap(screen.findViewById(R.id.tvProvisionSmsHelp));
        Activity help = next(ProvisionSMSHelpActivity.class);
        tap(help.findViewById(R.id.btnProvisionCallMe));

        // The help screen finishing marks that the request for a new code has been answered;
        // lastSms is read only after that.
        waitFor(help::isFinishing);
        assertNotEquals(firstCode, bank.state().lastSms);
        // The new code goes into the wizard, which stays open under the help screen, and must pass
        // its check.
        type(screen.findViewById(R.id.etProvisionSmsOtp), bank.state().lastSms);
        tap(screen.findViewById(R.id.btnProvisionCheck));
        waitFor(screen::isFinishing);
        next(LoginCardActivity.class);
    }

    @Test
    public void wrongPinShowsTheBanksError() throws Exception {
        enterCard("000000");
        // The dialog is matched by the app's own REFUSED text, not by any message from the bank.
        waitForDialog(REFUSED);
        assertFalse(SessionUtil.INSTANCE.isProvisioned());
        // the error closes by itself after 5 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Robolectric's main looper clock only moves when the test idles it, so idleFor is what
        // lets the timed close run; the latest dialog is the refusal shown above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongSmsCodeShowsTheBanksError() throws Exception {
        // A correct PIN passes the card step, so the refusal here comes from the wrong SMS code.
        provision(bank, "000000");
        waitForDialog(REFUSED);
        assertFalse(SessionUtil.INSTANCE.isProvisioned());
    }
}
