/*
 * Signs the pending signature from its mailbox row, then checks the bank and the mailbox. Three
 * static helpers here are imported by the other mailbox tests: shown finds a visible text,
 * overviewToolbar logs in and waits for the mailbox button, and openMailbox taps that button and
 * returns the mailbox's container view. The test chains them: log in, open the mailbox, tap the
 * row holding the pending text, sign, finish, then reopen the mailbox and check that the text is
 * gone.
 */
package com.zenrivan.detallefirmaspendientes;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.braroto.login.LoginJobTest;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.bank.BankServer;

/** Signing the pending signature the mailbox lists, from its row. */
@RunWith(RobolectricTestRunner.class)
public class SignatureJobTest {

    /**
     * Text of the mailbox's pending-signature entry; its absence after signing is the final check.
     */
    private static final String PENDING = "Tienes documentos pendientes de firma";

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** The shown view whose text is that, under root (null if none). */
    public static View shown(View root, String text) {
        // Searches depth first, children before the view itself, and returns the first match in
        // child order. Any TextView subclass such as a Button matches, on its full text exactly,
        // and only while isShown, which needs every ancestor visible.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return root instanceof android.widget.TextView && root.isShown()
                && text.equals(((android.widget.TextView) root).getText().toString()) ? root : null;
    }

    /** Logs in; the overview's toolbar, once it holds the mailbox button. */
    public static Toolbar overviewToolbar(BankServer bank) throws Exception {
        Toolbar toolbar = LoginJobTest.overview(bank).findViewById(com.braroto.R.id.toolbar);
        // Waits for the menu item because openMailbox calls getActionView on it with no null
        // check.
        waitFor(() -> toolbar.getMenu().findItem(com.braroto.R.id.actionCorrespondencia) != null);
        return toolbar;
    }

    /** Presses the overview's mailbox button: the mailbox's list. */
    public static View openMailbox(Toolbar overview) throws InterruptedException {
        tap(overview.getMenu().findItem(com.braroto.R.id.actionCorrespondencia).getActionView());
        // Returns the mailbox activity's frameContainer, not the activity, so callers search
        // within that container.
        return next(ECorrespondenciaActivity.class).findViewById(R.id.frameContainer);
    }

    @Test
    public void signingThePendingRequestFromTheMailboxSignsItAndTakesItOffThePendingOnes() throws Exception {
        Toolbar overview = overviewToolbar(bank);
        View content = openMailbox(overview);
        waitFor(() -> shown(content, PENDING) != null);

        // The tap goes to the list item that holds the text, found from the shown text view.
        tap(((RecyclerView) content.findViewById(R.id.rv_correspondencia)).findContainingItemView(shown(content, PENDING)));

        DetalleFirmasPendientesActivity detail = next(DetalleFirmasPendientesActivity.class);
        View screen = detail.findViewById(android.R.id.content);
        waitFor(() -> texts(screen).contains("Contrato de la tarjeta de crédito") && shown(screen, "Firmar") != null);
        // its dates as the app's other dates
        assertTrue(texts(screen), texts(screen).matches("(?s).*\\| \\d\\d/\\d\\d/\\d{4} - \\d\\d/\\d\\d/\\d{4} \\|.*"));
        tap(((Button) shown(screen, "Firmar")));

        waitFor(() -> texts(screen).contains("Solicitud firmada"));
        // The first request of the first customer is the signature in this bank state.
        assertEquals("FIRMADO", bank.state().customers.get(0).requests.get(0).state);
        tap(((Button) shown(screen, "Finalizar")));
        assertTrue(detail.isFinishing());

        // the mailbox, opened again from the overview, lists the ID-document request still, the signature no more
        ((android.app.Activity) content.getContext()).onBackPressed();
        View again = openMailbox(overview);
        waitFor(() -> shown(again, "Solicitud de DNI") != null);
        assertTrue(texts(again), !texts(again).contains(PENDING));
    }
}
