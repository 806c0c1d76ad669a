/*
 * Walks the PIN recovery flow from the login screen against the stub bank. Each step is a fragment
 * in flFragmentContainer. onTop waits for a given fragment class to be the container's current one
 * and checks that it fully covers what lies under it. step types digits with LoginJobTest.typePin
 * and presses Continue. steps chains the information, last digits, expiry, CVV and SMS steps, and
 * recover adds the way in from the login screen. The SMS code is read from the bank's lastSms.
 * After a successful recovery, lastSms is also where the test reads the new PIN.
 */
package com.braroto.pinrecovery;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.withText;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braroto.AppUnderTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.LoginErrorActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.pinrecovery.presentation.activities.PinRecoveryActivity;
import com.braroto.pinrecovery.presentation.fragments.InfoFragment;
import com.braroto.pinrecovery.presentation.fragments.PinRecoveryKoFragment;
import com.braroto.pinrecovery.presentation.fragments.PinRecoveryOkFragment;
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepCvvFragment;
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepExpiryDateFragment;
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepLastDigitsFragment;
import com.braroto.pinrecovery.presentation.fragments.RecoveryStepSmsFragment;
import com.braroto.provision.ProvisionJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** Recovering a forgotten PIN from the login screen's "Recuperar PIN", on a provisioned device. */
@RunWith(RobolectricTestRunner.class)
public class PinRecoveryJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /**
     * The words on every step's Continue button and on the SMS step's actionContinue.
     */
    private static final String CONTINUE = "Continuar";

    /**
     * The step on top once it is this one: it covers the steps the activity left under it (drawn
     * last, opaque, the container's size) and shows these words.
     */
    private static View onTop(PinRecoveryActivity recovery, Class<? extends Fragment> step, String... words)
            throws InterruptedException {
        ViewGroup container = recovery.findViewById(R.id.flFragmentContainer);
        // A one-element array lets the lambda keep the fragment it found, since a captured local
        // must be effectively final.
        Fragment[] top = new Fragment[1];
        // The fragment must be of this class, have a view, be shown and be laid out with a height
        // above zero. isInstance is false on null, so the getView calls never run on a missing
        // fragment.
        waitFor(() -> step.isInstance(top[0] = recovery.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer))
                && top[0].getView() != null && top[0].getView().isShown() && top[0].getView().getHeight() > 0);
        View shown = top[0].getView();
        // The container's last child is drawn last, so it is the one on top.
        assertSame(shown, container.getChildAt(container.getChildCount() - 1));
        // An opaque background keeps earlier steps left in the container from showing through. The
        // failure message lists what can be seen.
        assertTrue("see-through: " + texts(shown), shown.getBackground() != null
                && shown.getBackground().getOpacity() == PixelFormat.OPAQUE);
        // The sizes are compared as "WxH" strings, so a failure shows both sizes at once.
        assertEquals(container.getWidth() + "x" + container.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        for (String word : words) {
            assertTrue(word + " not in " + texts(shown), texts(shown).contains(word));
        }
        return shown;
    }

    /** A keyboard step: types the digits and presses its Continue once it is enabled. */
    private static void step(PinRecoveryActivity recovery, Class<? extends Fragment> step, String title, String digits)
            throws InterruptedException {
        // The title and Continue are checked before any typing.
        View shown = onTop(recovery, step, title, CONTINUE);
        // The keys are looked up on the whole recovery activity, so typePin finds the step's
        // keyboard.
        LoginJobTest.typePin(recovery, digits);
        // Continue is enabled only once the digits are complete, and pressing it earlier would not
        // move on.
        waitFor(() -> shown.findViewById(R.id.btnContinue).isEnabled());
        press(shown, CONTINUE);
    }

    /** From the information step to the SMS step's Continue, with the seed debit card and this CVV. */
    private void steps(PinRecoveryActivity recovery, String cvv) throws InterruptedException {
        // The information step has no keyboard, so its Continue is pressed straight away.
        press(onTop(recovery, InfoFragment.class, "Recuperar PIN", "Necesitarás tu tarjeta", CONTINUE), CONTINUE);
        // The seed alias from index 12 on gives the digits this step asks for.
        step(recovery, RecoveryStepLastDigitsFragment.class, "Últimos 4 dígitos de tu tarjeta",
                BankState.SEED_ALIAS.substring(12));
        // Four digits in the MMAA order the title asks for.
        step(recovery, RecoveryStepExpiryDateFragment.class, "Fecha de caducidad (MMAA)", "1230");
        step(recovery, RecoveryStepCvvFragment.class, "CVV de tu tarjeta", cvv);
        onTop(recovery, RecoveryStepSmsFragment.class, "Introduce el código que te hemos enviado por SMS");
        LoginJobTest.typePin(recovery, bank.state().lastSms);
        // actionContinue exists only once the SMS code has been typed, so the test waits for it
        // first.
        waitFor(() -> recovery.findViewById(R.id.actionContinue) != null);
        TextView next = recovery.findViewById(R.id.actionContinue);
        assertEquals(CONTINUE, next.getText().toString());
        tap(next);
    }

    /** From the login screen's "Recuperar PIN" (its "Ayuda" shows the phone) through the steps, with this CVV. */
    private PinRecoveryActivity recover(LoginCardActivity login, String cvv) throws Exception {
        // llLoginRegainAccess exists only after loginScreen has tapped the PIN button.
        press(login.findViewById(com.braroto.login.R.id.llLoginRegainAccess), "Recuperar PIN");
        PinRecoveryActivity recovery = next(PinRecoveryActivity.class);
        View info = onTop(recovery, InfoFragment.class, "Recuperar PIN", "Necesitarás tu tarjeta", CONTINUE);
        // The help phone is in the information step but hidden until "Ayuda" is pressed.
        View phone = withText(info, recovery.getString(R.string.pin_recovery_phone));
        assertFalse(phone.isShown());
        press(info, recovery.getString(R.string.pin_recovery_help));
        waitFor(phone::isShown);
        steps(recovery, cvv);
        return recovery;
    }

    /**
     * Provisions the device and opens the login's keyboard, so the recovery row can be found.
     */
    private LoginCardActivity loginScreen() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        LoginCardActivity login = next(LoginCardActivity.class);
        tap(login.findViewById(com.braroto.login.R.id.ibPin));
        waitFor(() -> login.findViewById(com.braroto.login.R.id.llLoginRegainAccess) != null);
        return login;
    }

    @Test
    public void recoveredPinLogsInAndTheOldOneIsRefused() throws Exception {
        LoginCardActivity login = loginScreen();
        PinRecoveryActivity recovery = recover(login, "123");

        View ok = onTop(recovery, PinRecoveryOkFragment.class, "PIN recuperado", "Acceder");
        // At this point lastSms holds the new PIN. It is read before pressing Acceder.
        String newPin = bank.state().lastSms;
        press(ok, "Acceder");
        waitFor(recovery::isFinishing);

        // The login screen opened before recovery is reused, and the old seed PIN is now refused.
        LoginJobTest.typePin(login, BankState.SEED_PIN);
        LoginErrorActivity wrong = next(LoginErrorActivity.class);
        press(wrong.getWindow().getDecorView(), "Reintentar");
        LoginCardActivity again = LoginJobTest.typePin(next(LoginCardActivity.class), newPin);
        waitFor(again::isFinishing);
        next(OverviewActivity.class);
    }

    /** The screen made anew mid-way (the device turned): the step shown stays on top and the recovery goes on. */
    @Test
    public void aStepOutlivesTheScreenBeingMadeAnew() throws Exception {
        LoginCardActivity login = loginScreen();
        press(login.findViewById(com.braroto.login.R.id.llLoginRegainAccess), "Recuperar PIN");
        // The activity is built by hand from the started intent rather than taken with next, so
        // the controller can recreate it later.
        ActivityController<PinRecoveryActivity> screen =
                Robolectric.buildActivity(PinRecoveryActivity.class, AppUnderTest.started(PinRecoveryActivity.class)).setup();
        press(onTop(screen.get(), InfoFragment.class, "Recuperar PIN", CONTINUE), CONTINUE);
        onTop(screen.get(), RecoveryStepLastDigitsFragment.class, "Últimos 4 dígitos de tu tarjeta");

        // recreate gives a new activity instance. Every later step uses it instead of the first
        // one.
        PinRecoveryActivity recovery = screen.recreate().get();
        step(recovery, RecoveryStepLastDigitsFragment.class, "Últimos 4 dígitos de tu tarjeta",
                BankState.SEED_ALIAS.substring(12));
        step(recovery, RecoveryStepExpiryDateFragment.class, "Fecha de caducidad (MMAA)", "1230");
        step(recovery, RecoveryStepCvvFragment.class, "CVV de tu tarjeta", "123");
        onTop(recovery, RecoveryStepSmsFragment.class, "Introduce el código que te hemos enviado por SMS");
        LoginJobTest.typePin(recovery, bank.state().lastSms);
        waitFor(() -> recovery.findViewById(R.id.actionContinue) != null);
        tap(recovery.findViewById(R.id.actionContinue));
        onTop(recovery, PinRecoveryOkFragment.class, "PIN recuperado", "Acceder");
    }

    /** The KO step, then trying again from the start: the recovered step covers the ones under it. */
    @Test
    public void wrongCvvEndsOnTheKoScreenAndTryingAgainRecovers() throws Exception {
        // CVV "999" is refused by the stub bank, and the flow ends on the KO step.
        PinRecoveryActivity recovery = recover(loginScreen(), "999");

        View ko = onTop(recovery, PinRecoveryKoFragment.class, "No hemos podido recuperar tu PIN", "Volver a intentarlo");
        // The last request in the bank's log is step 2 of the reset, answered with
        // KO_ERROR_NEGOCIO.
        BankServer.LoggedRequest last = bank.requestLog().get(bank.requestLog().size() - 1);
        assertEquals("ReseteoPinPaso2", last.command);
        assertEquals("KO_ERROR_NEGOCIO", last.resultado);

        // Trying again goes back to the information step, where steps begins.
        press(ko, "Volver a intentarlo");
        steps(recovery, "123");
        View ok = onTop(recovery, PinRecoveryOkFragment.class, "PIN recuperado", "Acceder");
        // The KO words must not be among the texts seen on the ok step.
        assertFalse(texts(ok), texts(ok).contains("No hemos podido recuperar tu PIN"));
        press(ok, "Acceder");
        waitFor(recovery::isFinishing);
    }
}
