/*
 * Drives the PIN login end to end under Robolectric against the stub bank. A device is first
 * provisioned through ProvisionJobTest, then the login card screen is taken with next, and typePin
 * taps the digit keys by their ids in KEYS. Every step waits for the screen before it to be
 * finishing before asking next for the following one. logIn, overview, typePin and KEYS are public
 * and static, so the session, token and PIN recovery tests start from the same states with their
 * own bank rule.
 */
package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.shownTexts;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.presentation.activity.LoginErrorActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity;
import com.braroto.provision.ProvisionJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** Logging in with the PIN on a device provisioned through the app, from its start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The digit's value is the index: typePin and the token tests read KEYS[digit - '0'], so '7'
     * gives index 7 and ibPinKey07. The order must stay 0 to 9.
     */
    public static final int[] KEYS = {
            com.elroro.R.id.ibPinKey00, com.elroro.R.id.ibPinKey01, com.elroro.R.id.ibPinKey02,
            com.elroro.R.id.ibPinKey03, com.elroro.R.id.ibPinKey04, com.elroro.R.id.ibPinKey05,
            com.elroro.R.id.ibPinKey06, com.elroro.R.id.ibPinKey07, com.elroro.R.id.ibPinKey08,
            com.elroro.R.id.ibPinKey09};

    /**
     * Each test gets its own stub bank through this rule. It is passed wherever a BankServer is
     * asked for.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** Provisions the device, then types the PIN on the login screen's keyboard. */
    public static LoginCardActivity logIn(BankServer bank, String pin) throws Exception {
        // The login card screen is taken only once provisioning's activity is finishing.
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        return typePin(next(LoginCardActivity.class), pin);
    }

    /** Provisions the device, logs in with the bank's PIN and gives the overview. */
    public static OverviewActivity overview(BankServer bank) throws Exception {
        // SEED_PIN is the PIN the stub bank's seed state accepts, so the login finishes and the
        // overview follows.
        LoginCardActivity login = logIn(bank, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        return next(OverviewActivity.class);
    }

    /** Types the digits on the PIN keyboard the screen shows; a folded login's PIN button opens it first. */
    public static <T extends Activity> T typePin(T screen, String pin) throws InterruptedException {
        // A vpChoose that exists but is not shown means the login is still folded, and tapping
        // ibPin opens the keyboard. A screen without vpChoose skips this tap. An already open
        // keyboard is not tapped again.
        if (screen.findViewById(R.id.vpChoose) != null && !screen.findViewById(R.id.vpChoose).isShown()) {
            tap(screen.findViewById(R.id.ibPin));
        }
        // The 0 key stands for the whole keyboard: once it exists, every key can be found.
        waitFor(() -> screen.findViewById(com.elroro.R.id.ibPinKey00) != null);
        // Each character must be 0 to 9. A non-digit such as 'a' gives 'a' - '0' = 49, which lies
        // outside KEYS and throws ArrayIndexOutOfBoundsException.
        for (char digit : pin.toCharArray()) {
            tap(screen.findViewById(KEYS[digit - '0']));
        }
        // The same screen is returned, so callers can wait on its isFinishing.
        return screen;
    }

    /** The login starts folded, its tooltip over the PIN button, which opens the keyboard. */
    @Test
    public void rightPinOpensTheOverview() throws Exception {
        // These are logIn's steps written out, so the folded state can be checked before the PIN
        // button is tapped.
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        LoginCardActivity login = next(LoginCardActivity.class);
        // shownTexts gives the visible texts in order, and the tooltip's words come first.
        assertTrue(shownTexts(login.findViewById(android.R.id.content)).startsWith("Pulsa PIN para acceder | "));
        assertFalse(login.findViewById(R.id.vpChoose).isShown());

        tap(login.findViewById(R.id.ibPin));
        assertTrue(login.findViewById(R.id.vpChoose).isShown());
        // vpChoose is shown by now, so typePin does not tap ibPin a second time.
        typePin(login, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void wrongPinOpensTheErrorScreenWhoseRetryReturnsToThePin() throws Exception {
        // Any PIN other than SEED_PIN is refused, and the error screen follows.
        logIn(bank, "000000");

        LoginErrorActivity error = next(LoginErrorActivity.class);
        String shown = texts(error.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("PIN incorrecto") && shown.contains("El PIN que has introducido no es correcto"));
        // Retry starts a fresh login card screen, so the right PIN is typed on the one next
        // returns.
        press(error.getWindow().getDecorView(), "Reintentar");

        LoginCardActivity login = typePin(next(LoginCardActivity.class), BankState.SEED_PIN);
        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void theErrorScreensHelpOpensPinRecovery() throws Exception {
        logIn(bank, "000000");

        LoginErrorActivity error = next(LoginErrorActivity.class);
        // The error screen's "Recuperar PIN" goes straight to PIN recovery, with no login screen
        // in between.
        press(error.getWindow().getDecorView(), "Recuperar PIN");

        next(PinRecoveryActivity.class);
    }
}
