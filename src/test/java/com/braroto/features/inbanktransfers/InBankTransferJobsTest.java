/*
 * Drives the app from the overview through the debit card's in-bank transfer form and its deposits
 * screen, against a stub bank whose state and request log the rule exposes. transfer() opens the
 * form from the first card row, fills an amount and concept and taps continue. confirm() must
 * follow it: it accepts the fee dialog, waits for the success screen and returns the dialog's
 * text. Each test then checks the stub's state: card balance in cents, account balance, and the
 * commands the app sent.
 */
package com.braroto.features.inbanktransfers;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.withText;
import static com.braroto.features.cards.CardJobsTest.overview;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.type;
import static com.braroto.features.cards.CardJobsTest.row;
import static com.braroto.features.cards.CardJobsTest.success;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.core.deeplinks.DeepLinkJobTest;
import com.braroto.features.cards.CardJobsTest;
import com.braroto.features.cards.CardsActivity;
import com.braroto.features.deposits.DepositsActivity;
import com.braroto.features.overview.OverviewActivity;

import java.util.stream.IntStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.BankState.Card;
import stubs.bank.BankState.Customer;

/** The debit card's transfer to its account and its deposits screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class InBankTransferJobsTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own Bank rule; its
     * state() and requestLog() are what the assertions read.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /**
     * Every test works on the first seeded customer; its card at index 0 is the debit card behind
     * the overview's row 0, and index 1 is the credit card.
     */
    private Customer customer() {
        return bank.state().customers.get(0);
    }

    /** The debit card's "Traspasos" button, an amount and a concept, then continue. */
    private InBankTransfersActivity transfer(OverviewActivity overview, String amount) throws Exception {
        // Presses the button inside the first card row whose label is the transfers title string.
        press(row(overview, 0), overview.getString(R.string.inbanktransfers_title));
        InBankTransfersActivity transfer = next(InBankTransfersActivity.class);
        // The amount field may not exist yet when the activity is returned, so the wait keeps
        // type() from getting null.
        waitFor(() -> transfer.findViewById(R.id.cetAmount) != null);
        // The amount is typed in whole euros: "100" ends up as 10000 cents at the bank.
        type(transfer.findViewById(R.id.cetAmount), amount);
        type(transfer.findViewById(R.id.etConcept), "Ahorro");
        // Continue is tapped only once the form enables it, so the tap does not race the form's
        // check of its fields.
        waitFor(() -> transfer.findViewById(R.id.btnContinue).isEnabled());
        tap(transfer.findViewById(R.id.btnContinue));
        return transfer;
    }

    /** Accepts the fee's confirmation and waits for the success screen; answers what the confirmation said. */
    private static String confirm() throws InterruptedException {
        // The latest dialog is checked for both type and visibility; a dialog that is not an
        // AlertDialog, or one already closed, does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The text is read before the positive button is tapped, because accepting closes the
        // dialog.
        String asked = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        success();
        return asked;
    }

    @Test
    public void aTransferMovesTheMoneyFromTheCardToItsAccount() throws Exception {
        Card debit = customer().cards.get(0);
        long account = customer().accountCents;
        transfer(overview(bank), "100");

        String asked = confirm();
        // The message must quote a fee of zero; the dialog's text is the failure message, to show
        // what it said instead.
        assertTrue(asked, asked.contains("comisión de 0,00"));

        // The fee query must have reached the bank before the money moved.
        assertTrue(bank.requestLog().stream().anyMatch(r -> "ConsultaComisionTraspasosT".equals(r.command)));
        // 120000 seeded cents minus 10000 for "100" leaves 110000 on the card.
        assertEquals(110000, debit.availableCents);
        assertEquals(account + 10000, customer().accountCents);
    }

    @Test
    public void aTransferLinkIsSentFromTheCardChosenOnTheForm() throws Exception {
        Card debit = customer().cards.get(0);
        long account = customer().accountCents;
        overview(bank);
        // The link carries amount "42,75" with a comma as decimal mark and the concept; no card is
        // named, so the form must ask for one.
        DeepLinkJobTest.view(new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://operacion/traspaso?importe=42,75&concepto=Ahorro")));

        InBankTransfersActivity transfer = next(InBankTransfersActivity.class);
        waitFor(() -> transfer.findViewById(R.id.cetAmount) != null);
        waitFor(() -> "Ahorro".equals(((TextView) transfer.findViewById(R.id.etConcept)).getText().toString()));
        TextView amount = transfer.findViewById(R.id.cetAmount);
        // startsWith, because the field adds the euro sign after the number, as the check below
        // shows.
        assertTrue(amount.getText().toString().startsWith("42,75"));
        View send = transfer.findViewById(R.id.btnContinue);
        // Filled from a link, the form stays disabled until a source card is picked below.
        assertFalse(send.isEnabled());
        // the button inside shows its frame's state
        assertFalse(IntStream.of(transfer.findViewById(R.id.btFlatButton).getDrawableState()).anyMatch(s -> s == android.R.attr.state_enabled));

        tap(transfer.findViewById(R.id.btnAccountSourceChange));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountsCardsSelectionDialog);
        // The source dialog lists cards by alias; pressing the debit card's alias picks it.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), debit.alias);
        waitFor(() -> send.isEnabled() && transfer.findViewById(R.id.tvComission).isShown());
        // Spaces are stripped before matching, so the IBAN still matches when it is shown in
        // groups.
        assertTrue(texts(transfer.findViewById(R.id.rlAccounts)), texts(transfer.findViewById(R.id.rlAccounts)).replace(" ", "").contains(debit.iban));
        assertTrue(amount.getText().toString(), amount.getText().toString().startsWith("42,75") && amount.getText().toString().endsWith("€"));
        // the destination may be set on a link's form: each card's charge account, told apart by the card
        Card credit = customer().cards.get(1);
        tap(transfer.findViewById(R.id.btnAccountDestinationChange));
        // The destination dialog must not show the credit card's bare alias: it lists accounts,
        // each labelled by the card it is charged to.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), credit.alias) == null);
        // The label is the charge account string, " · ", then the card's alias, as the form's own
        // list builds it.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), transfer.getString(R.string.card_charge_account) + " · " + credit.alias);
        waitFor(() -> texts(transfer.findViewById(R.id.rlAccounts)).replace(" ", "").contains(credit.iban));

        tap(send);
        confirm();
        // 120000 - 4275 = 115725 cents stay on the debit card; the account gains the same 4275.
        assertEquals(120000 - 4275, debit.availableCents);
        assertEquals(account + 4275, customer().accountCents);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        // "5000" becomes 500000 cents, above the 120000 the card holds.
        InBankTransfersActivity transfer = transfer(overview(bank), "5000");

        // The refusal shows the generic error text in a dialog.
        AppUnderTest.waitForDialog(transfer.getString(R.string.messages_ExceptionText));
        // The last logged request is the fee query, answered "KO_ERROR_NEGOCIO", so no transfer
        // command followed it and the balance stays at 120000.
        BankServer.LoggedRequest last = bank.requestLog().get(bank.requestLog().size() - 1);
        assertEquals("ConsultaComisionTraspasosT", last.command);
        assertEquals("KO_ERROR_NEGOCIO", last.resultado);
        assertEquals(120000, customer().cards.get(0).availableCents);
    }

    @Test
    public void depositsShowsAndCopiesTheCardsIban() throws Exception {
        OverviewActivity overview = overview(bank);
        // Deposits is reached from the card row's "more" button and then the card's operations
        // list.
        press(row(overview, 0), overview.getString(R.string.more_title));
        CardsActivity operations = next(CardsActivity.class);
        press(operations.getWindow().getDecorView(), operations.getString(R.string.deposits_title));
        DepositsActivity deposits = next(DepositsActivity.class);
        String iban = customer().cards.get(0).iban;
        waitFor(() -> texts(deposits.getWindow().getDecorView()).replace(" ", "").contains(iban));

        press(deposits.getWindow().getDecorView(), "Copiar IBAN");

        ClipboardManager clipboard = (ClipboardManager) deposits.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is checked only after the clipboard holds a clip, so getPrimaryClip() is not
        // null.
        waitFor(() -> clipboard.hasPrimaryClip());
        assertEquals(iban, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
