package com.braroto.pinrecovery;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity;
import com.braroto.provision.ProvisionJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** Recovering a forgotten PIN from the login screen's "can't access", on a provisioned device. */
@RunWith(RobolectricTestRunner.class)
public class PinRecoveryJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** Types the digits on the step's keyboard and presses its Continue once it is enabled. */
    private static void step(Activity screen, String digits) throws InterruptedException {
        waitFor(() -> screen.findViewById(R.id.pinKeyboardWrapper) != null);
        LoginJobTest.typePin(screen, digits);
        waitFor(() -> screen.findViewById(R.id.btnContinue).isEnabled());
        tap(screen.findViewById(R.id.btnContinue));
    }

    /** From the start to the SMS step's Continue, with the seed debit card and this CVV. */
    private PinRecoveryActivity recover(LoginCardActivity login, String cvv) throws Exception {
        tap(login.findViewById(com.braroto.login.R.id.llLoginRegainAccess));
        PinRecoveryActivity recovery = next(PinRecoveryActivity.class);
        waitFor(() -> recovery.findViewById(R.id.btnContinue) != null);
        tap(recovery.findViewById(R.id.btnContinue));
        step(recovery, BankState.SEED_ALIAS.substring(12));
        step(recovery, "1230");
        step(recovery, cvv);
        waitFor(() -> recovery.findViewById(R.id.pinKeyboardWrapper) != null && bank.state().lastSms != null
                && recovery.findViewById(R.id.btnContinue) == null);
        LoginJobTest.typePin(recovery, bank.state().lastSms);
        tap(recovery.findViewById(R.id.actionContinue));
        return recovery;
    }

    private LoginCardActivity loginScreen() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        LoginCardActivity login = next(LoginCardActivity.class);
        waitFor(() -> login.findViewById(com.braroto.login.R.id.llLoginRegainAccess) != null);
        return login;
    }

    @Test
    public void recoveredPinLogsInAndTheOldOneIsRefused() throws Exception {
        LoginCardActivity login = loginScreen();
        PinRecoveryActivity recovery = recover(login, "123");

        waitFor(() -> recovery.findViewById(R.id.successButton) != null);
        String newPin = bank.state().lastSms;
        tap(recovery.findViewById(R.id.successButton));
        waitFor(recovery::isFinishing);

        LoginJobTest.typePin(login, BankState.SEED_PIN);
        waitForDialog("El PIN no es correcto");
        ShadowDialog.getLatestDialog().dismiss();
        LoginJobTest.typePin(login, newPin);
        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void wrongCvvEndsOnTheKoScreen() throws Exception {
        PinRecoveryActivity recovery = recover(loginScreen(), "999");

        waitFor(() -> recovery.findViewById(R.id.textViewMsg) != null);
        View ko = recovery.findViewById(R.id.textViewMsg).getRootView();
        assertTrue(texts(ko), texts(ko).contains("No hemos podido recuperar tu PIN"));
        BankServer.LoggedRequest last = bank.requestLog().get(bank.requestLog().size() - 1);
        assertEquals("ReseteoPinPaso2", last.command);
        assertEquals("KO_ERROR_NEGOCIO", last.resultado);
    }
}
