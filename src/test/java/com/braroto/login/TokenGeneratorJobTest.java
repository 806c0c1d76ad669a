/*
 * Builds the offline token page by hand on a freshly started login screen, after a full login has
 * stored what the token needs. The test types a PIN on the page's keys and checks that the token
 * shown matches a block of a SHA-256 chain computed here. It then checks copy and reset. token()
 * holds the shared typing and checking steps, used once before reset and once after.
 */
package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braroto.AppUnderTest;
import com.braroto.features.start.StartActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.login.presentation.adapters.LoginActivityPagerAdapter;
import com.elroro.CoreIntegrator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;


/**
 * Offline token generator: the login's token page, as the pager adapter gives it when the app
 * offers a token (LoginProvider.hasToken, false in this app), makes the token from the PIN_TOKEN
 * the last login stored; its button copies the token, and its reset brings the keys back for another.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenGeneratorJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void theTokenPageShowsATokenOfTheStoredTokenPinCopiesItAndResets() throws Exception {
        // The full login is only there for what it stores; the overview it returns is not used.
        LoginJobTest.overview(bank);

        // Starting the app again from StartActivity brings up a new login card screen.
        Robolectric.buildActivity(StartActivity.class).setup();
        LoginCardActivity login = next(LoginCardActivity.class);
        // The adapter's item 1 is the token page when built with these arguments. It is added to
        // the login screen's content, since this app's own pager shows no such page.
        Fragment page = new LoginActivityPagerAdapter(login.getSupportFragmentManager(), false, login, true, false).getItem(1);
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.getView() != null);
        // token returns the code shown, so the clipboard can be checked against it.
        String token = token(page, "2468");

        Button copy = page.getView().findViewById(com.braroto.login.R.id.btnTokenCopy);
        assertEquals("Copiar código", copy.getText().toString());
        tap(copy);
        ClipboardManager clipboard = (ClipboardManager) login.getSystemService(Context.CLIPBOARD_SERVICE);
        // After tapping copy, the first item of the primary clip holds the same text as the token
        // shown.
        assertEquals(token, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View reset = page.getView().findViewById(com.braroto.login.R.id.ivTokenReset);
        assertEquals("Generar otro código", reset.getContentDescription().toString());
        tap(reset);
        // Reset hides the generated block, and typing a new PIN must produce a token again.
        assertEquals(View.GONE, page.getView().findViewById(com.braroto.login.R.id.llTokenGenerated).getVisibility());
        token(page, "1357");
    }

    /** Taps the PIN on the page's keys; the token shown (its zeros as zeros) is a block of the PIN's hash. */
    private String token(Fragment page, String typed) throws Exception {
        for (char digit : typed.toCharArray()) {
            // The page uses the same key ids as the login keyboard, so LoginJobTest.KEYS indexes
            // them by digit.
            tap(page.getView().findViewById(LoginJobTest.KEYS[digit - '0']));
        }
        View generated = page.getView().findViewById(com.braroto.login.R.id.llTokenGenerated);
        waitFor(() -> generated.getVisibility() == View.VISIBLE);
        TextView shown = page.getView().findViewById(com.braroto.login.R.id.tvTokenResult);
        // Exactly 8 characters, the size of one hex block below.
        assertEquals(8, shown.getText().length());
        // The hashed input is the typed PIN, then the first stub customer's tokenPin, then the
        // licence stored under NLICENCIA, in that order and as UTF-8 bytes.
        byte[] hash = (typed + bank.state().customers.get(0).tokenPin
                + CoreIntegrator.getPreferenceProvider().getForm("NLICENCIA")).getBytes(StandardCharsets.UTF_8);
        // 100 rounds, each one hashing the previous 32-byte digest.
        for (int i = 0; i < 100; i++) {
            hash = MessageDigest.getInstance("SHA-256").digest(hash);
        }
        StringBuilder hex = new StringBuilder();
        // %02X on a Byte formats it as unsigned, so each byte gives two upper-case hex digits and
        // the 32 bytes give 64 characters.
        for (byte b : hash) {
            hex.append(String.format("%02X", b));
        }
        // The screen shows zero as Ø, so it is turned back to 0 before comparing with the hex.
        String token = shown.getText().toString().replace("Ø", "0");
        // Only the first 32 hex characters are used, as four blocks of 8. Any of the four is
        // accepted, so the test does not fix which block the page picks.
        assertTrue(token + " is a block of " + hex, java.util.Arrays.asList(hex.substring(0, 8), hex.substring(8, 16),
                hex.substring(16, 24), hex.substring(24, 32)).contains(token));
        return token;
    }
}
