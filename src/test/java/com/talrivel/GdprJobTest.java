/*
 * Logs in, opens a gdpr link naming PUB_SMS and PERFILADO, and drives GdprActivity by finding
 * buttons and check boxes by their exact text in the window's view tree. open waits for the
 * welcome, click waits for a labelled button before tapping it, and find searches the tree depth
 * first. The first test checks the consents the bank holds after saving. The second checks that
 * configuring replaces the welcome's Configurar button with the consent boxes.
 */
package com.talrivel;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braroto.AppUnderTest;
import com.braroto.core.deeplinks.DeepLinkJobTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.talrivel.gdpr.GdprActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;


/** GDPR consents: a gdpr link opens the consent screen; what is chosen there is what the bank holds. */
@RunWith(RobolectricTestRunner.class)
public class GdprJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void consentsChosenOnTheScreenAreTheOnesTheBankHolds() throws Exception {
        GdprActivity gdpr = open();
        View root = gdpr.getWindow().getDecorView();

        // After Configurar, only the SMS offers box is expected, not the email one, matching the
        // consents the link names.
        tap(find(root, Button.class, gdpr.getString(R.string.gdpr_configurar)));
        waitFor(() -> find(root, CheckBox.class, "Ofertas por SMS") != null);
        assertNull(find(root, CheckBox.class, "Ofertas por correo electrónico"));
        tap(find(root, CheckBox.class, "Ofertas por SMS"));
        click(root, R.string.btn_update_app);
        click(root, R.string.gdpr_no_aceptar);
        click(root, R.string.gdpr_guardar);

        started(OverviewActivity.class);
        Map<String, Boolean> held = new HashMap<>();
        bank.state().customers.get(0).consents.forEach(k -> held.put(k.id, k.given));
        // PUB_EMAIL, which the screen never offered, is still part of the expected map; PUB_SMS is
        // true after its box was tapped, and PERFILADO is false.
        assertEquals(Map.of("PUB_EMAIL", true, "PUB_SMS", true, "PERFILADO", false), held);
    }

    @Test
    public void configuringReplacesTheWelcomeWithTheConsents() throws Exception {
        GdprActivity gdpr = open();
        View root = gdpr.getWindow().getDecorView();

        click(root, R.string.gdpr_configurar);
        waitFor(() -> find(root, CheckBox.class, "Ofertas por SMS") != null);
        // Both waits must pass: the boxes are there and the Configurar button is gone.
        waitFor(() -> find(root, Button.class, gdpr.getString(R.string.gdpr_configurar)) == null);
    }

    /** The consents screen for SMS offers and profiling, as the bank's link opens it after the login, once its welcome shows. */
    private GdprActivity open() throws Exception {
        LoginJobTest.overview(bank);
        // The link path carries the consent ids separated by commas.
        DeepLinkJobTest.view(new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://gdpr/PUB_SMS,PERFILADO")));
        GdprActivity gdpr = next(GdprActivity.class);
        View root = gdpr.getWindow().getDecorView();
        // Waiting for both the button and the welcome text makes each test start from the welcome.
        waitFor(() -> find(root, Button.class, gdpr.getString(R.string.gdpr_configurar)) != null
                && AppUnderTest.texts(root).contains("Sus permisos de publicidad"));
        return gdpr;
    }

    private static void click(View root, int text) throws InterruptedException {
        // The label comes from the string resource through the root's context, so it matches what
        // the screen shows in its locale.
        String label = root.getContext().getString(text);
        // Buttons appear only after earlier taps take effect, so each one is waited for before it
        // is tapped.
        waitFor(() -> find(root, Button.class, label) != null);
        tap(find(root, Button.class, label));
    }

    /**
     * Checks a view before its children and returns the first view that is an instance of type and
     * whose text equals text exactly, or null. contentEquals compares against any CharSequence,
     * including styled text.
     */
    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        // The isInstance check comes first, so the cast only ever sees a TextView subclass such as
        // Button or CheckBox.
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
