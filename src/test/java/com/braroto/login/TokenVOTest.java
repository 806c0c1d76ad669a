/*
 * Checks TokenVO against a digest chain computed here with MessageDigest. The token PIN is stored
 * through a real PreferenceManager before getNewInstance, which is given the seed and the licence.
 */
package com.braroto.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braroto.core.utils.preferences.PreferenceManager;
import com.braroto.login.presentation.model.TokenVO;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.device.AndroidKeyStoreStandIn;

/** The offline token: SHA-256, 100 rounds, over seed + stored token PIN + licence; one 8-character block. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenVOTest {

    private PreferenceManager preferences;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AndroidKeyStoreStandIn.forgetKeys();
        preferences = new PreferenceManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theTokenIsABlockOfTheHundredfoldHash() throws Exception {
        // The value stored under TokenVO.PIN_TOKEN is the one getNewInstance takes the token PIN
        // from.
        preferences.storeForm(TokenVO.PIN_TOKEN, "4321");
        TokenVO token = TokenVO.Companion.getNewInstance(preferences, "SEMILLA", "12345678");

        // The seed, then the stored PIN, then the licence: "SEMILLA" + "4321" + "12345678".
        byte[] hash = "SEMILLA432112345678".getBytes(StandardCharsets.UTF_8);
        // AUTH_TIMES rounds, the same count passed to authHash below, so both sides follow one
        // chain.
        for (int i = 0; i < TokenVO.AUTH_TIMES; i++) {
            hash = MessageDigest.getInstance("SHA-256").digest(hash);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02X", b));
        }
        // Four candidate blocks of 8 characters from the first 32 hex characters; the token may be
        // any of them.
        List<String> blocks = Arrays.asList(hex.substring(0, 8), hex.substring(8, 16), hex.substring(16, 24), hex.substring(24, 32));

        assertTrue(token.hasToken());
        assertTrue(blocks.contains(token.authHash(TokenVO.AUTH_TIMES)));
        assertEquals(8, token.authHash(TokenVO.AUTH_TIMES).length());
    }
}
