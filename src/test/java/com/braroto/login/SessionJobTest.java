/*
 * Each test starts from the overview of a logged-in session, built in setUp through
 * LoginJobTest.overview, and checks one way that session ends. GlobalCache, the app's shared
 * cache, is read to see what logout clears and what the overview has already loaded. It is also
 * written to set the last activity time by hand.
 */
package com.braroto.login;

import static com.braroto.AppUnderTest.tapDrawerItem;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.core.application.GlobalCache;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.features.settings.about.AboutMenuActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.elroro.coreui.errorhandling.TimeOutActivity;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The session after login: log out from the drawer, and its end (5 minutes idle, or ended by the bank). */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();
    private OverviewActivity overview;

    @Before
    public void setUp() throws Exception {
        // A JUnit rule wraps @Before methods, so the bank is in place when the login runs here.
        overview = LoginJobTest.overview(bank);
    }

    @Test
    public void logOutFromTheDrawerClearsTheSessionAndOpensLogin() throws Exception {
        tapDrawerItem(overview, R.id.nav_logout);
        // Logout asks for confirmation in an androidx AlertDialog. The test waits until the latest
        // dialog is one, then taps its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));

        next(LoginCardActivity.class);
        // After logout the overview's cached data is no longer under CACHE_OVERVIEW.
        assertNull(GlobalCache.getInstance().get("CACHE_OVERVIEW", Object.class));
    }

    @Test
    public void aSessionTheBankEndedOpensTheTimeoutScreen() throws Exception {
        // Every session the stub bank holds is marked expired, so the app's next request meets an
        // ended session.
        bank.state().sessions().forEach(session -> session.expired = true);
        // The mailbox action opens ECorrespondenciaActivity. Its request to the bank is the one
        // that meets the expired session, and the timeout screen follows it.
        tap(overview.getMenu().findItem(R.id.actionCorrespondencia).getActionView());
        next(ECorrespondenciaActivity.class);

        next(TimeOutActivity.class);
    }

    @Test
    public void fiveMinutesIdleSendsThePersonBackToLogin() throws Exception {
        // the overview's last answer (the mailbox's unread total) in first: each answer is activity
        waitFor(() -> GlobalCache.getInstance().get("CACHE_UNREAD_MAIL_COUNTER", Object.class) != null);
        tapDrawerItem(overview, R.id.nav_about);
        // started gives the intent the app sent, so About can be built by hand after the last
        // activity time is set.
        Intent about = started(AboutMenuActivity.class);
        // the last activity 6 minutes ago; About asks the bank nothing, so it finds it so
        GlobalCache.getInstance().save("CACHE_LAST_ACTIVITY_TIME", System.currentTimeMillis() - 6 * 60 * 1000L);
        // setup takes About through its start only now, after the cache holds a time 360000 ms
        // old. That is past the five-minute limit of 300000 ms.
        Robolectric.buildActivity(AboutMenuActivity.class, about).setup();

        TimeOutActivity timeout = next(TimeOutActivity.class);
        // The timeout screen's button is found by its own string resource and leads back to login.
        press(timeout.getWindow().getDecorView(), timeout.getString(com.elroro.R.string.timeout_button));
        next(LoginCardActivity.class);
    }
}
