/*
 * Checks the bank's payment links. Each test first provisions the device through
 * ProvisionJobTest.provision and waits for the login card screen. It then opens a link carrying
 * the token of the first customer's first secure payment. A "pago" link goes straight to the
 * authorisation screen, while "pago_seguro" first asks for the PIN through LoginJobTest.typePin.
 * Outcomes are read back from that payment's accepted field and from the bank's request log.
 */
package com.braroto.tokenpagoseguro;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.core.deeplinks.DeepLinkJobTest;
import com.braroto.login.LoginJobTest;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.presentation.activity.LoginErrorActivity;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;
import com.braroto.tokenpagoseguro.activity.TokenPSD2Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankState;

/** Secure payment: the bank's payment link opens the authorisation screen, whose answer the bank keeps. */
@RunWith(RobolectricTestRunner.class)
public class SecurePaymentJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();
    /**
     * Set in setUp and shared by the link each test opens and the answer each test reads back;
     * accepted stays null until the bank records an answer.
     */
    private BankState.SecurePayment payment;

    @Before
    public void setUp() throws Exception {
        payment = bank.state().customers.get(0).securePayments.get(0);
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        // Every test opens its link from the login card screen reached here.
        started(LoginCardActivity.class);
    }

    private static Intent link(String host, String data) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://" + host + "?data=" + Uri.encode(data)));
    }

    @Test
    public void aPaymentLinkShowsThePaymentAndAcceptingConfirmsIt() throws Exception {
        DeepLinkJobTest.view(link("pago", payment.token()));

        TokenPSD2Activity screen = next(TokenPSD2Activity.class);
        // The merchant's name must be somewhere among the texts under the content view.
        assertTrue(texts(screen.findViewById(android.R.id.content)).contains(payment.merchant));
        tap(screen.findViewById(R.id.btnTokenPsd2Accept));

        waitFor(() -> payment.accepted != null);
        // Boolean.TRUE is compared as an object because accepted can be null until the bank
        // answers.
        assertEquals(Boolean.TRUE, payment.accepted);
    }

    @Test
    public void aSecurePaymentLinkAsksThePinThenTheAnswerReachesTheBank() throws Exception {
        DeepLinkJobTest.view(link("pago_seguro", payment.token()));
        // For pago_seguro the login card screen comes first and the correct PIN leads on to the
        // authorisation screen.
        LoginJobTest.typePin(next(LoginCardActivity.class), BankState.SEED_PIN);

        TokenPSD2Activity screen = next(TokenPSD2Activity.class);
        tap(screen.findViewById(R.id.btnTokenPsd2Reject));

        waitFor(() -> payment.accepted != null);
        assertEquals(Boolean.FALSE, payment.accepted);
        // A successful IdentificacionLite request in the log shows that the PIN was checked by the
        // bank on the way to the answer.
        assertTrue(bank.requestLog().stream().anyMatch(r -> "IdentificacionLite".equals(r.command) && "OK".equals(r.resultado)));
    }

    @Test
    public void theThirdWrongPinOfASecurePaymentLinkDropsTheLink() throws Exception {
        DeepLinkJobTest.view(link("pago_seguro", payment.token()));
        LoginCardActivity login = next(LoginCardActivity.class);
        // For wrong PINs 1, 2 and 3, the expected DEEP_LINK presence is wrong < 3, that is true,
        // true, false: the link is dropped on the third error.
        for (int wrong = 1; wrong <= 3; wrong++) {
            LoginJobTest.typePin(login, "000000");
            Intent error = started(LoginErrorActivity.class);
            assertEquals("link kept after wrong PIN " + wrong, wrong < 3, error.hasExtra(LoginErrorActivity.DEEP_LINK));
            // The error screen is built from the very intent that was started, so its extras
            // (including DEEP_LINK) reach it; pressing Reintentar leads back to the login card
            // screen.
            press(Robolectric.buildActivity(LoginErrorActivity.class, error).setup().get().getWindow().getDecorView(), "Reintentar");
            login = next(LoginCardActivity.class);
        }

        // With the link dropped, the correct PIN lands on the overview, and the controller no
        // longer holds a secure-payment link.
        LoginJobTest.typePin(login, BankState.SEED_PIN);
        next(OverviewActivity.class);
        assertFalse(TokenPagoSeguroController.getInstance().isDeeplinkTokenPagoSeguro());
    }
}
