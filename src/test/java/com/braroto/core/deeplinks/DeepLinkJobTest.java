/*
 * Hands app links to DeepLinkActivity the way Android would, then follows the screens they lead
 * to. view first asserts that the manifest resolves the intent to DeepLinkActivity, then builds
 * and sets up that activity with it. The cases are a link arriving before login, a link to a known
 * screen once logged in, and a link the app cannot place, which asks the PIN and falls back to the
 * overview. After a PIN entry, the app sends out a link intent of its own, which the test takes
 * from the started-activity queue and views again.
 */
package com.braroto.core.deeplinks;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braroto.AppUnderTest;
import com.braroto.features.settings.personalize.changepin.ChangePinActivity;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.bank.BankState;

/** Links into the app (braroto.card.pt://host/path), as Android hands them to DeepLinkActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** Android's resolution of a VIEW intent through the manifest's filters, then the screen. */
    public static void view(Intent link) {
        // Fails if the manifest's intent filters do not route this link to DeepLinkActivity, for
        // example after a change of scheme or host.
        assertEquals(DeepLinkActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
    }

    @Test
    public void aMailboxLinkLogsInFirstThenOpensTheMailbox() throws Exception {
        // Provisions the device and waits until provisioning finishes and the login card screen
        // starts, so the link reaches an app that is not logged in.
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        started(LoginCardActivity.class);

        view(new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://buzon")));
        // Once the PIN is typed, the first activity started afterwards is taken as the link and
        // passed back to view, which asserts that it resolves to DeepLinkActivity.
        LoginJobTest.typePin(next(LoginCardActivity.class), BankState.SEED_PIN);
        Intent[] link = new Intent[1];
        waitFor(() -> (link[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        view(link[0]);

        next(ECorrespondenciaActivity.class);
    }

    @Test
    public void aChangePinLinkOpensChangePinOnceLoggedIn() throws Exception {
        // Logs in first, so this link opens its screen without asking for the PIN.
        LoginJobTest.overview(bank);

        view(new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://configuracion/cambio_pin")));

        next(ChangePinActivity.class);
    }

    @Test
    public void aLinkTheAppCantPlaceAsksThePinOnceThenLandsOnTheOverview() throws Exception {
        LoginJobTest.overview(bank);

        view(new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://configuracion/configura_cuentas")));
        // Even though the user is logged in, this link asks the PIN again.
        LoginJobTest.typePin(next(LoginCardActivity.class), BankState.SEED_PIN);
        // the login reopens the link (the onboarding the first overview opened is passed over)
        Intent[] link = new Intent[1];
        // Unlike the mailbox case, the action is checked here, so any non-VIEW activity started
        // first is skipped.
        waitFor(() -> (link[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(link[0].getAction()));
        view(link[0]);

        next(OverviewActivity.class);
    }
}
