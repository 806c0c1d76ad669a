package com.braroto.login;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
 * Offline token generator (J9): the login's token page, as the pager adapter gives it when the app
 * offers a token (LoginProvider.hasToken, false in this app), makes the token from the PIN_TOKEN
 * the last login stored.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenGeneratorJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void theTokenPageShowsATokenOfTheStoredTokenPin() throws Exception {
        LoginJobTest.overview(bank);

        Robolectric.buildActivity(StartActivity.class).setup();
        LoginCardActivity login = next(LoginCardActivity.class);
        Fragment page = new LoginActivityPagerAdapter(login.getSupportFragmentManager(), false, login, true, false).getItem(1);
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> page.getView() != null);
        String typed = "2468";
        for (char digit : typed.toCharArray()) {
            tap(page.getView().findViewById(LoginJobTest.KEYS[digit - '0']));
        }

        TextView shown = page.getView().findViewById(com.braroto.login.R.id.tvTokenResult);
        waitFor(() -> shown.getText().length() == 8);
        byte[] hash = (typed + bank.state().customers.get(0).tokenPin
                + CoreIntegrator.getPreferenceProvider().getForm("NLICENCIA")).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < 100; i++) {
            hash = MessageDigest.getInstance("SHA-256").digest(hash);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02X", b));
        }
        String token = shown.getText().toString().replace("Ø", "0");
        assertTrue(token + " is a block of " + hex, java.util.Arrays.asList(hex.substring(0, 8), hex.substring(8, 16),
                hex.substring(16, 24), hex.substring(24, 32)).contains(token));
        assertTrue(page.getView().findViewById(com.braroto.login.R.id.llTokenGenerated).getVisibility() == View.VISIBLE);
    }
}
