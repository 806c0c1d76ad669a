package com.braroto.features.cards;

import static com.braroto.AppUnderTest.choose;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.shownTexts;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.features.cards.models.CardModel;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.features.paymentmethod.PaymentModalityActivity;
import com.elroro.coreui.operationsuccess.GenericSuccessActivity;
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity;


import java.time.Duration;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankServer;
import stubs.bank.BankState;
import stubs.bank.BankState.Card;
import stubs.bank.CardImages;

/** The card jobs, each from the app's start through login to the overview and the card's screens. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** Logs in with the seed PIN and returns the overview once it shows the cards. */
    public static OverviewActivity overview(BankServer bank) throws Exception {
        OverviewActivity overview = LoginJobTest.overview(bank);
        // Waits for the first seed card's number, so callers get an overview whose list the bank
        // has already filled.
        waitFor(() -> texts(overview.getWindow().getDecorView()).contains("4000 1234 1234 1234"));
        return overview;
    }

    /** The overview row of the card at that position, scrolled into view. */
    public static View row(Activity overview, int position) throws InterruptedException {
        RecyclerView cards = overview.findViewById(R.id.rvCards);
        // scrollToPosition alone does not lay the row out, and the holder stays null until a
        // layout pass. The loop therefore polls until findViewHolderForAdapterPosition returns
        // one.
        cards.scrollToPosition(position);
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    /** What the overview row of that position shows, if it is laid out. */
    public static String rowText(Activity overview, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) overview.findViewById(R.id.rvCards)).findViewHolderForAdapterPosition(position);
        // Returns an empty string instead of waiting when the row is not laid out, which suits
        // conditions that waitFor polls over and over.
        return holder == null ? "" : texts(holder.itemView);
    }

    /** The card's detail screen, opened with the row's movements button. */
    public static CardsActivity detail(Activity overview, int position) throws Exception {
        // The row's movements button is found by its label text.
        press(row(overview, position), overview.getString(R.string.tab_movement_title));
        return next(CardsActivity.class);
    }

    public static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The seed customer's card at that position in the bank stand-in. */
    private Card card(int position) {
        return bank.state().customers.get(0).cards.get(position);
    }

    /** The detail's configuration panel, opened from its menu. */
    public static void configuration(CardsActivity detail) throws InterruptedException {
        tap(detail.findViewById(R.id.configCards));
        // The lock entry being shown is taken as the panel being open.
        waitFor(() -> detail.findViewById(R.id.layoutBloquearTarjeta).isShown());
    }

    /** The success screen the operation ends on; its text. */
    public static GenericSuccessActivity success() throws InterruptedException {
        GenericSuccessActivity ok = next(GenericSuccessActivity.class);
        // The success screen starts before its text arrives, so callers wait until it holds some
        // text.
        waitFor(() -> !shown(ok).isEmpty());
        return ok;
    }

    @Test
    public void theOverviewShowsTheCustomersCards() throws Exception {
        OverviewActivity overview = overview(bank);

        // Three seed cards. Each row's text joins type, number and status with " | ", and only the
        // prepaid card is still pending activation.
        assertEquals(3, ((RecyclerView) overview.findViewById(R.id.rvCards)).getAdapter().getItemCount());
        assertTrue(texts(row(overview, 0)).contains("Tarjeta débito | 4000 1234 1234 1234 | " + overview.getString(R.string.card_status_activated)));
        assertTrue(texts(row(overview, 1)).contains("Tarjeta crédito | 5200 5678 5678 5678 | " + overview.getString(R.string.card_status_activated)));
        assertTrue(texts(row(overview, 2)).contains("Tarjeta prepago | 4100 9012 9012 9012 | " + overview.getString(R.string.card_status_activation_pending)));
    }

    @Test
    public void aCardWithNoExpiryShowsInTheOverview() throws Exception {
        // Changed before login, so the overview loads a card that has no expiry at all.
        card(0).expiry = null;
        OverviewActivity overview = overview(bank);

        assertTrue(texts(row(overview, 0)).contains("Tarjeta débito | 4000 1234 1234 1234 | " + overview.getString(R.string.card_status_activated)));
    }

    @Test
    public void anEmptyRestrictionCodeNeitherBlocksNorAllowsOperations() {
        CardModel card = new CardModel();
        // A card built only from an empty restriction code. The model treats it as none of
        // blocked, activatable or able to operate.
        card.fromHashtable(new Hashtable<>(Map.of("RESTRICCION_OPERATORIA", "")));

        assertFalse(card.isBlocked());
        assertFalse(card.canBeActivated());
        assertFalse(card.canOperate());
    }

    @Test
    public void eachRowShowsWhatItsCardHas() throws Exception {
        OverviewActivity overview = overview(bank);
        String activate = overview.getString(R.string.activate_card_title);
        // The empty-state panel stays hidden while the customer has cards.
        assertFalse(overview.findViewById(R.id.cuentasEmpty).isShown());

        // the credit card: what is drawn (limit 3.000, 2.250 available) and the gauge
        View credit = row(overview, 1);
        // Matched as text, so the locale's decimal comma is part of what is checked.
        assertTrue(shownTexts(credit), shownTexts(credit).contains("750,00"));
        assertTrue(credit.findViewById(R.id.tarjetasGraph).isShown());
        assertFalse(shownTexts(credit).contains(activate));
        // the debit card: active, no credit figures
        View debit = row(overview, 0);
        assertFalse(shownTexts(debit), shownTexts(debit).contains(activate));
        assertFalse(shownTexts(debit), shownTexts(debit).contains("750,00"));
        assertFalse(debit.findViewById(R.id.tarjetasGraph).isShown());
        // the prepaid card, still to activate: its row's button opens the activation
        View prepaid = row(overview, 2);
        assertFalse(shownTexts(prepaid), shownTexts(prepaid).contains("750,00"));
        // The activate button on the row starts RequestPinActivity directly, carrying the card's
        // full number and the activation flag.
        press(prepaid, activate);
        Intent activation = AppUnderTest.started(RequestPinActivity.class);
        assertEquals(card(2).number, activation.getStringExtra("RequestPinActivity.PARAM_CARD_NUM"));
        assertTrue(activation.getBooleanExtra("CARD_ACTIVATION", false));
    }

    @Test
    public void aCustomerWithNoCardsIsOfferedTheContactAndTheMailbox() throws Exception {
        // The cards are cleared before login. LoginJobTest.overview is used here because this
        // class's overview would wait for a card number that never appears.
        bank.state().customers.get(0).cards.clear();
        OverviewActivity overview = LoginJobTest.overview(bank);
        View empty = overview.findViewById(R.id.cuentasEmpty);
        waitFor(empty::isShown);
        assertTrue(shownTexts(empty), shownTexts(empty).contains(overview.getString(R.string.no_cards_message)));

        // contact: the bank's page in the browser
        press(empty, overview.getString(R.string.no_cards_contact));
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(overview.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction()));
        assertEquals(overview.getString(R.string.no_cards_contact_link), opened[0].getDataString());
        assertTrue(opened[0].getDataString().startsWith("https://"));

        press(empty, overview.getString(R.string.title_ecorrespondencia));
        // The mailbox button starts the correspondence screen.
        AppUnderTest.started(ECorrespondenciaActivity.class);
    }

    @Test
    public void aCardRowShowsItsBrandsPictureFromTheBank() throws Exception {
        OverviewActivity overview = overview(bank);
        ImageView picture = row(overview, 1).findViewById(R.id.ivCard);
        // The expected pixel is the brand's colour from CardImages with the alpha byte forced to
        // 0xFF. For example, 0x123456 becomes 0xFF123456, an opaque colour.
        int colour = 0xFF000000 | CardImages.COLOURS.get(CardImages.brand(card(1).number));

        // Picasso loads the picture the bank's representation names off the main thread, and hands
        // it over in a batch 200 ms later.
        waitFor(() -> {
            // Each pass advances the main looper by 200 ms so Picasso's batched delivery can run.
            // The check repeats until the drawable is a bitmap whose top-left pixel matches.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0) == colour;
        });
    }

    @Test
    public void detailShowsTheMovementsAndFiltersThemByPeriod() throws Exception {
        CardsActivity detail = detail(overview(bank), 0);
        RecyclerView movements = detail.findViewById(R.id.rvMovementsRecyclerView);
        // The debit card has five seed movements. The shop name appearing confirms the list has
        // been drawn and not only counted.
        waitFor(() -> movements.getAdapter().getItemCount() == 5 && shown(detail).contains("SUPERMERCADO CENTRAL"));
        // a row shows its shop once tapped open
        assertFalse(shownTexts(movements.findViewHolderForAdapterPosition(0).itemView).contains("SUPERMERCADO CENTRAL"));
        // Tapping the row's content area expands it. The shop then shows as title and name joined
        // by " | ".
        tap(movements.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItemContent));
        String shop = detail.getString(R.string.movement_shop_title) + " | SUPERMERCADO CENTRAL";
        waitFor(() -> shownTexts(movements.findViewHolderForAdapterPosition(0).itemView).contains(shop));

        // Period row 2 is the seven-day option, pressed by its label.
        choosePeriod(detail, 2, R.string.movement_search_period_7);

        // Only the movement of three days ago is in the last seven days.
        waitFor(() -> movements.getAdapter().getItemCount() == 1);
        assertTrue(shown(detail).contains("SUPERMERCADO CENTRAL"));
    }

    /** The filter's own button lies below a small screen's edge, so a taller one. */
    @Test
    @Config(qualifiers = "h640dp")
    public void filteringAgainKeepsThePeriodChosenBefore() throws Exception {
        // The test relies on the taller screen set in @Config, so the filter button stays
        // reachable.
        CardsActivity detail = detail(overview(bank), 0);
        RecyclerView movements = detail.findViewById(R.id.rvMovementsRecyclerView);
        waitFor(() -> movements.getAdapter().getItemCount() == 5);

        // Row 3 is thirty days, which keeps three of the five movements.
        Dialog filter = choosePeriod(detail, 3, R.string.movement_search_period_30);
        waitFor(() -> movements.getAdapter().getItemCount() == 3);

        tap(detail.findViewById(R.id.fabFilterMovements));
        // Waits for a new dialog, not the one used before, to be showing before its button is
        // pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != filter && ShadowDialog.getLatestDialog().isShowing());
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.core_movement_filter_button));

        // Three MovimientosTarjeta requests: the first load, the thirty-day search and the repeat.
        waitFor(() -> searches().size() == 3);
        // the same thirty days, give or take the seconds between the two searches
        long before = Long.parseLong(searches().get(1).params.get("FECHA_INICIO").toString());
        long again = Long.parseLong(searches().get(2).params.get("FECHA_INICIO").toString());
        assertTrue(Math.abs(again - before) < 60);
    }

    /** Opens the movements filter by its button and taps the period row at that position; the filter. */
    private static Dialog choosePeriod(CardsActivity detail, int position, int label) throws InterruptedException {
        tap(detail.findViewById(R.id.fabFilterMovements));
        // The latest dialog can be null before any dialog has shown, hence the null check before
        // isShowing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView periods = filter.findViewById(R.id.rvPeriods);
        // The period list fills after the dialog shows, so the holder at that position is awaited
        // before pressing.
        waitFor(() -> periods.findViewHolderForAdapterPosition(position) != null);
        press(periods.findViewHolderForAdapterPosition(position).itemView, detail.getString(label));
        return filter;
    }

    private java.util.List<BankServer.LoggedRequest> searches() {
        return bank.requestLog().stream().filter(r -> "MovimientosTarjeta".equals(r.command)).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void detailsHeaderShowsTheMaskedNumberAndTheExpiry() throws Exception {
        CardsActivity detail = detail(overview(bank), 0);
        TextView number = detail.findViewById(R.id.cardNumberValue);
        waitFor(() -> card(0).masked().contentEquals(number.getText()));

        assertTrue(number.isShown());
        // The expiry title, its value and a trailing separator, as texts joins the app bar's
        // views.
        assertTrue(texts(detail.findViewById(R.id.appbar)).contains(detail.getString(R.string.card_detail_expiry_title) + " | " + card(0).expiry + " | "));
    }

    @Test
    public void theOverviewSwitchTurnsACardOff() throws Exception {
        OverviewActivity overview = overview(bank);
        View row = row(overview, 0);
        View sw = row.findViewById(R.id.swCardStatus);

        // The switch is marked pressed only for the tap and unmarked right after it.
        sw.setPressed(true);
        tap(sw);
        sw.setPressed(false);

        waitFor(() -> !card(0).on);
        waitFor(() -> rowText(overview, 0).contains(overview.getString(R.string.card_off_switch)));
    }

    @Test
    public void lockingACardShowsItLockedAndASecondLockIsRefused() throws Exception {
        CardsActivity detail = detail(overview(bank), 0);
        configuration(detail);

        lock(detail);
        GenericSuccessActivity ok = success();
        assertTrue(shown(ok).contains("Operación realizada"));
        assertTrue(card(0).blocked);
        tap(ok.findViewById(R.id.btnContinue));
        OverviewActivity overview = next(OverviewActivity.class);
        // Continue leads to a new overview, whose first row now shows the blocked status.
        waitFor(() -> rowText(overview, 0).contains(overview.getString(R.string.card_status_blocked)));

        // The detail screen opened before the lock still offers it: the bank refuses, and the
        // lock screen (which hands the error no text) shows its general error.
        lock(detail);
        AppUnderTest.waitForDialog(detail.getString(R.string.messages_ExceptionText));
        // The last logged request shows the refusal came from the bank: BloqueoTarjetas answered
        // KO_ERROR_NEGOCIO.
        BankServer.LoggedRequest last = bank.requestLog().get(bank.requestLog().size() - 1);
        assertEquals("BloqueoTarjetas", last.command);
        assertEquals("KO_ERROR_NEGOCIO", last.resultado);
    }

    /** From the configuration panel: the lock screen, a reason, continue, confirm. */
    private static void lock(CardsActivity detail) throws InterruptedException {
        tap(detail.findViewById(R.id.layoutBloquearTarjeta));
        LockCardActivity lock = next(LockCardActivity.class);
        Spinner reasons = lock.findViewById(R.id.spBloqueoMotivo);
        // The reasons arrive from the bank, and a count above one is taken as the list being
        // loaded.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() > 1);
        choose(reasons, "Robo");
        tap(lock.findViewById(R.id.actionContinue));
        // The toolbar's next button marks the confirmation step of the lock screen.
        waitFor(() -> lock.findViewById(R.id.btnToolbarNext) != null);
        // the confirmation offers its own confirm, not the form's Continue again
        assertTrue(lock.findViewById(R.id.actionContinue) == null || !lock.findViewById(R.id.actionContinue).isShown());
        tap(lock.findViewById(R.id.btnToolbarNext));
    }

    /** The debit card's limits screen, from its configuration panel. */
    private static ChangeCardLimitActivity limits(BankServer bank) throws Exception {
        CardsActivity detail = detail(overview(bank), 0);
        configuration(detail);
        tap(detail.findViewById(R.id.layoutLimites));
        ChangeCardLimitActivity limits = next(ChangeCardLimitActivity.class);
        // The ATM field being present marks the limits screen as built.
        waitFor(() -> limits.findViewById(R.id.edtLimiteNuevoCajeros) != null);
        return limits;
    }

    @Test
    public void aNewAtmLimitShowsInTheCardsConfiguration() throws Exception {
        ChangeCardLimitActivity limits = limits(bank);
        // The current ATM limit label shows before anything is typed.
        assertTrue(shown(limits).contains(limits.getString(R.string.text_euros_cajeros) + " | "));

        type(limits.findViewById(R.id.edtLimiteNuevoCajeros), "800");
        tap(limits.findViewById(R.id.actionContinue));

        tap(success().findViewById(R.id.btnContinue));
        // Stored in cents: 800 euros × 100 = 80000.
        assertEquals(80000, card(0).atmDayCents);
        CardsActivity again = detail(next(OverviewActivity.class), 0);
        configuration(again);
        // A detail opened afresh shows the new limit, so the figure is read back from the bank.
        assertTrue(texts(again.findViewById(R.id.txtLimiteCajeros)).contains("800"));
    }

    @Test
    public void aLimitAboveTheMaximumIsRefused() throws Exception {
        ChangeCardLimitActivity limits = limits(bank);

        type(limits.findViewById(R.id.edtLimiteNuevoCajeros), "5000");
        tap(limits.findViewById(R.id.actionContinue));

        TextView warning = limits.findViewById(R.id.tvWarningCardLimitCajeros);
        // 5000 is above the maximum, so the warning shows, the screen stays open and the stored
        // limit keeps its 60000 cents, that is 600 euros.
        waitFor(() -> warning.getVisibility() == View.VISIBLE);
        assertTrue(warning.getText().toString().startsWith(limits.getString(R.string.text_error_max_atm_limit)));
        assertFalse(limits.isFinishing());
        assertEquals(60000, card(0).atmDayCents);
    }

    @Test
    public void theCardPinComesWithTheCvv() throws Exception {
        CardsActivity detail = detail(overview(bank), 0);
        configuration(detail);
        tap(detail.findViewById(R.id.llRequestPin));
        RequestPinActivity request = next(RequestPinActivity.class);
        waitFor(() -> request.findViewById(R.id.etCVV) != null);

        type(request.findViewById(R.id.etCVV), "123");
        tap(request.findViewById(R.id.actionContinue));

        assertTrue(shown(success()).contains(String.format(request.getString(R.string.pin_response), card(0).pin)));
    }

    @Test
    public void aPendingCardIsActivatedFromItsOperations() throws Exception {
        OverviewActivity overview = overview(bank);
        View row = row(overview, 2);
        assertTrue(texts(row).contains(overview.getString(R.string.card_status_activation_pending)));
        // The pending row shows both its status and an activate button. This test takes the other
        // route, through the row's More operations.
        assertTrue(AppUnderTest.withText(row, overview.getString(R.string.activate_card_title)).isShown());
        press(row, overview.getString(R.string.more_title));
        CardsActivity operations = next(CardsActivity.class);
        press(operations.getWindow().getDecorView(), operations.getString(R.string.activate_card_title));
        RequestPinActivity activation = next(RequestPinActivity.class);
        waitFor(() -> activation.findViewById(R.id.etCVV) != null);

        type(activation.findViewById(R.id.etCVV), "789");
        tap(activation.findViewById(R.id.actionContinue));

        String shown = shown(success());
        assertTrue(shown.contains(activation.getString(R.string.card_success_activate_card_message)));
        assertTrue(shown, shown.contains(String.format(activation.getString(R.string.pin_response), card(2).pin)));
        assertTrue(card(2).activated);
    }

    @Test
    public void theCreditCardsPaymentModalityChangesWithItsPercentage() throws Exception {
        PaymentModalityActivity modality = paymentModality(overview(bank));
        // Spinners are chosen by their visible text. A percentage of 20 is stored on the card as
        // the string "20".
        choose(modality.findViewById(R.id.spNewPayModality), "Un porcentaje de lo dispuesto");
        choose(modality.findViewById(R.id.spNewValue), "20");
        tap(modality.findViewById(R.id.btnContinue));

        GenericSuccessActivity ok = success();
        assertTrue(shown(ok).contains("Un porcentaje de lo dispuesto (20%)"));
        assertEquals("20", card(1).modalityValue);
        tap(ok.findViewById(R.id.btnContinue));
        PaymentModalityActivity again = paymentModality(next(OverviewActivity.class));
        // The reopened modality screen shows the chosen modality and percentage, read from the
        // bank after the change.
        waitFor(() -> shown(again).contains("Un porcentaje de lo dispuesto (20%)"));

        // its bar: the title, and the back arrow that closes it
        View bar = again.findViewById(R.id.toolbar);
        assertTrue(texts(bar).contains(again.getString(R.string.payment_method_title)));
        String up = again.getString(androidx.appcompat.R.string.abc_action_bar_up_description);
        // The up button is found by AppCompat's content description, and tapping it finishes the
        // screen.
        tap(AppUnderTest.find(bar, view -> up.contentEquals(String.valueOf(view.getContentDescription()))));
        assertTrue(again.isFinishing());
    }

    /** The credit card's payment modality screen, from its overview row's operations. */
    private static PaymentModalityActivity paymentModality(OverviewActivity overview) throws Exception {
        // Row 1 is the credit card, and its More button opens the operations list.
        press(row(overview, 1), overview.getString(R.string.more_title));
        CardsActivity operations = next(CardsActivity.class);
        press(operations.getWindow().getDecorView(), operations.getString(R.string.payment_method_title));
        return next(PaymentModalityActivity.class);
    }
}
