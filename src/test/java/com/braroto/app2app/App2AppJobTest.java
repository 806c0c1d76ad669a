package com.braroto.app2app;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.braroto.AppUnderTest;
import com.braroto.app2app.action.App2AppActivityAction;
import com.braroto.app2app.activity.App2AppActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.bank.BankState;

/**
 * App2App login confirmation: after the login, the screen App2AppActivityAction opens with
 * the third-party app's APP2APP_INFO shows the app and its scopes; the answer goes to the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class App2AppJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /**
     * Set by confirmation. The tests read its name and returnUrl only after calling it.
     */
    private BankState.ThirdPartyApp app;

    /** Logs in, opens the confirmation for the bank's third-party app and waits for its scopes. */
    private View confirmation() throws Exception {
        app = bank.state().thirdPartyApps.get(0);
        new App2AppActivityAction(LoginJobTest.overview(bank), app.info()).execute();
        View screen = next(App2AppActivity.class).findViewById(android.R.id.content);
        // The scopes appear only once the screen has loaded them, so the wait comes before any
        // assert on the screen's text.
        waitFor(() -> texts(screen).contains("Ver los movimientos de tus tarjetas"));
        return screen;
    }

    @Test
    public void allowingOpensTheAppsPageWithTheCodeTheBankKept() throws Exception {
        View screen = confirmation();
        // The message argument prints the screen's texts when the assert fails.
        assertTrue(texts(screen), texts(screen).contains(app.name));
        assertTrue(texts(screen), texts(screen).contains("Ver tus tarjetas y su saldo"));

        press(screen, "Permitir");

        Intent[] browser = new Intent[1];
        waitFor(() -> {
            // Drains the queue of started activities until a VIEW intent appears, passing over any
            // other activity started first. Each getNextStartedActivity call removes the intent it
            // returns, so browser[0] keeps the matching one.
            while ((browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(browser[0].getAction())) {
                    return true;
                }
            }
            return false;
        });
        BankState.App2AppAnswer answer = bank.state().customers.get(0).app2appAnswers.get(0);
        assertTrue(answer.allowed);
        assertEquals(List.of("TARJETAS", "MOVIMIENTOS"), answer.scopes);
        // For a return URL R, the expected link is R?code=<kept code>&scope=TARJETAS+MOVIMIENTOS.
        // The scopes are joined by + in the order the bank stored them.
        assertEquals(app.returnUrl + "?code=" + answer.code + "&scope=TARJETAS+MOVIMIENTOS", browser[0].getDataString());
    }

    @Test
    public void denyingIsKeptAndTheAppCloses() throws Exception {
        press(confirmation(), "Denegar");

        started(LoginCardActivity.class);
        BankState.App2AppAnswer answer = bank.state().customers.get(0).app2appAnswers.get(0);
        assertFalse(answer.allowed);
        assertEquals(null, answer.code);
    }
}
