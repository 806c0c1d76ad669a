package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** Logging in with the PIN on a device provisioned through the app, from its start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    public static final int[] KEYS = {
            com.elroro.R.id.ibPinKey00, com.elroro.R.id.ibPinKey01, com.elroro.R.id.ibPinKey02,
            com.elroro.R.id.ibPinKey03, com.elroro.R.id.ibPinKey04, com.elroro.R.id.ibPinKey05,
            com.elroro.R.id.ibPinKey06, com.elroro.R.id.ibPinKey07, com.elroro.R.id.ibPinKey08,
            com.elroro.R.id.ibPinKey09};

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** Provisions the device, then types the PIN on the login screen's keyboard. */
    public static LoginCardActivity logIn(BankServer bank, String pin) throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        return typePin(next(LoginCardActivity.class), pin);
    }

    /** Provisions the device, logs in with the bank's PIN and gives the overview. */
    public static OverviewActivity overview(BankServer bank) throws Exception {
        LoginCardActivity login = logIn(bank, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        return next(OverviewActivity.class);
    }

    /** Types the digits on the PIN keyboard the screen shows. */
    public static <T extends Activity> T typePin(T screen, String pin) throws InterruptedException {
        waitFor(() -> screen.findViewById(com.elroro.R.id.ibPinKey00) != null);
        for (char digit : pin.toCharArray()) {
            tap(screen.findViewById(KEYS[digit - '0']));
        }
        return screen;
    }

    @Test
    public void rightPinOpensTheOverview() throws Exception {
        LoginCardActivity login = logIn(bank, BankState.SEED_PIN);

        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void wrongPinShowsTheBanksError() throws Exception {
        LoginCardActivity login = logIn(bank, "000000");

        waitForDialog("El PIN no es correcto");
        assertFalse(login.isFinishing());
        // the error closes by itself after 5 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
