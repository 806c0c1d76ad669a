/*
 * Tests the mailbox against a stubbed bank: the paged list, opening letters with and without
 * metadata, and searches by text, by the last 30 days and by a picked date range. It also covers
 * marking all letters read, the overview's unread counter and the deep link. logIn builds the
 * overview from the intent the login started and keeps its controller. openMailbox logs in, taps
 * the mailbox button and waits for the list fragment's adapter. Rows are found through the
 * adapter's data and scrolled into view, while bank-side effects are checked through asked, over
 * the request log, and letter, over the stored letters.
 */
package com.zenrivan.e_correspondencia;

import static com.braroto.AppUnderTest.type;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.braroto.core.deeplinks.DeepLinkActivity;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;
import com.wdullaer.materialdatetimepicker.date.MonthView;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.bank.BankServer;
import stubs.bank.BankState;

/** The mailbox, reached from the overview's mailbox button after logging in. */
@RunWith(RobolectricTestRunner.class)
public class MailboxJobsTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();
    /**
     * Kept so a test can pause and resume the overview; set by logIn and null before it.
     */
    private ActivityController<OverviewActivity> overviewScreen;
    private OverviewActivity overview;

    private void logIn() throws Exception {
        // The overview is only looked for once the login screen is finishing; the first activity
        // then started must be the overview, or the test fails.
        LoginCardActivity login = LoginJobTest.logIn(bank, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        Intent[] started = new Intent[1];
        // A one-slot array lets the waiting condition hand out the intent it pulled.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(OverviewActivity.class.getName(), started[0].getComponent().getClassName());
        overviewScreen = Robolectric.buildActivity(OverviewActivity.class, started[0]).setup();
        overview = overviewScreen.get();
    }

    private View mailboxButton() throws InterruptedException {
        Toolbar toolbar = overview.findViewById(com.braroto.R.id.toolbar);
        // The menu item appears some time after the overview is set up; getActionView on a missing
        // item would fail.
        waitFor(() -> toolbar.getMenu().findItem(com.braroto.R.id.actionCorrespondencia) != null);
        return toolbar.getMenu().findItem(com.braroto.R.id.actionCorrespondencia).getActionView();
    }

    /** Logs in, presses the overview's mailbox button and waits for the list. */
    private ECorrespondenciaActivity openMailbox() throws Exception {
        logIn();
        tap(mailboxButton());
        ECorrespondenciaActivity mailbox = next(ECorrespondenciaActivity.class);
        // The list fragment and its adapter are waited for because list and rowNow cast that
        // adapter and read its rows.
        waitFor(() -> mailbox.fragmentListado != null && mailbox.fragmentListado.getAdapter() != null);
        return mailbox;
    }

    private static RecyclerView list(ECorrespondenciaActivity mailbox) {
        return mailbox.findViewById(R.id.frameContainer).findViewById(R.id.rv_correspondencia);
    }

    /** Scrolls the list to the row with that title and returns the row's view. */
    private static View row(RecyclerView list, String title) throws InterruptedException {
        View[] found = new View[1];
        // Repeats rowNow until it yields a view; the array carries the result out of the lambda.
        waitFor(() -> (found[0] = rowNow(list, title)) != null);
        return found[0];
    }

    /** The row with that title, scrolled to, once it is laid out (null before; at the end, the next page is asked for). */
    private static View rowNow(RecyclerView list, String title) {
        // Searches the adapter's data, not the views, so rows not yet bound are found too; the
        // first matching title is used.
        List<DocumentoECorrespondenciaVO> rows = ((ECorrespondenciaAdapter) list.getAdapter()).getListado();
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(rows.get(i).getTitulo())) {
                list.scrollToPosition(i);
                // Right after scrollToPosition the holder may not be laid out yet, so null is
                // returned and the next evaluation finds it.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        // With no match, the scroll to the last row is what makes the list ask for its next page;
        // the next evaluation looks again.
        list.scrollToPosition(rows.size() - 1);
        return null;
    }

    /** The titles of the rows the list holds (shown or not). */
    private static String titles(RecyclerView list) {
        // Each title is followed by " | ", the trailing one included, so two rows read "A | B | ",
        // the form the search tests expect.
        StringBuilder all = new StringBuilder();
        for (DocumentoECorrespondenciaVO row : ((ECorrespondenciaAdapter) list.getAdapter()).getListado()) {
            all.append(row.getTitulo()).append(" | ");
        }
        return all.toString();
    }

    private static TextView title(View row) {
        return row.findViewById(R.id.titulo);
    }

    private boolean asked(String command, String param, String value) {
        for (BankServer.LoggedRequest r : bank.requestLog()) {
            // A null param matches any request with that command; otherwise the logged value is
            // compared through String.valueOf, so an absent parameter reads "null".
            if (command.equals(r.command) && (param == null || value.equals(String.valueOf(r.params.get(param))))) {
                return true;
            }
        }
        return false;
    }

    private BankState.Letter letter(String title) {
        // The first customer's letter with exactly that title; throws NoSuchElementException if
        // there is none.
        return bank.state().customers.get(0).letters.stream().filter(l -> l.title.equals(title)).findFirst().get();
    }

    @Test
    public void theListShowsThePendingRequestsAndTheLettersPageByPage() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();

        String shown = texts(list(mailbox));
        assertTrue(shown, shown.contains("Tienes documentos pendientes de firma | Contrato de la tarjeta de crédito"));
        assertTrue(shown, shown.contains("Solicitud de DNI"));
        // Finding the row scrolls to it, and isShown checks that it really is on screen.
        assertTrue(title(row(list(mailbox), "Extracto de su tarjeta de débito")).isShown());
        assertTrue(asked("FirmaDiferidaConsultaSolicitudes", null, null));
        // the fifth letter comes with the second page, asked for when the list reaches its end
        assertTrue(title(row(list(mailbox), "Bienvenida a la banca móvil")).isShown());
        assertTrue(asked("BuzonConsulta", "PAGINA", "2"));
    }

    @Test
    public void openingALetterMarksItReadAndOpensItsPdf() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        View row = row(list(mailbox), "Extracto de su tarjeta de débito");
        // Unread letters show a bold title; the wait at the end of the test accepts a null
        // typeface as normal.
        assertEquals(Typeface.BOLD, title(row).getTypeface().getStyle());

        tap(row);

        // the PDF viewer the app starts (the overview may start screens of its own meanwhile)
        Intent[] viewer = new Intent[1];
        // Each evaluation pops the next started activity and keeps looking until one is a view
        // intent, discarding any others started meanwhile.
        waitFor(() -> {
            viewer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return viewer[0] != null && Intent.ACTION_VIEW.equals(viewer[0].getAction());
        });
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        // content://<package>.provider/cache/<file>: the file the documents cache saved
        String saved = viewer[0].getData().getPath().replaceFirst("^/cache/", "");
        byte[] pdf = Files.readAllBytes(new File(mailbox.getCacheDir(), saved).toPath());
        // ISO-8859-1 keeps one char per byte, so the PDF's raw bytes can be checked for the header
        // and for the title's unaccented start.
        assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF") && new String(pdf, "ISO-8859-1").contains("Extracto de su tarjeta de d"));
        assertTrue(letter("Extracto de su tarjeta de débito").read);
        waitFor(() -> title(row).getTypeface() == null || title(row).getTypeface().getStyle() == Typeface.NORMAL);
    }

    @Test
    public void openingALetterWithMetadataShowsIt() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();

        tap(row(list(mailbox), "Aviso de cargo de recibo"));

        waitFor(() -> asked("BuzonConsultaMetadatos", "COMUNICACION_ID", letter("Aviso de cargo de recibo").id));
        // The row is fetched anew on each evaluation rather than kept; the check passes once its
        // content text is visible and equals the letter's metadata text.
        waitFor(() -> {
            View row = rowNow(list(mailbox), "Aviso de cargo de recibo");
            TextView content = row == null ? null : row.findViewById(R.id.contenido);
            return content != null && content.getVisibility() == View.VISIBLE
                    && "El recibo de su tarjeta se cargará en su cuenta el día 5.".equals(content.getText().toString());
        });
    }

    private ECorrespondenciaFragment_Busqueda openSearch(ECorrespondenciaActivity mailbox) throws InterruptedException {
        tap(mailbox.findViewById(R.id.search_menu));
        // The fragment, its view and its resumed state are all waited for because the helpers read
        // its views right after.
        waitFor(() -> mailbox.fragmentBusqueda != null && mailbox.fragmentBusqueda.getView() != null
                && mailbox.fragmentBusqueda.isResumed());
        return mailbox.fragmentBusqueda;
    }

    private static EditText searchField(ECorrespondenciaFragment_Busqueda search) {
        ViewGroup box = search.getView().findViewById(R.id.searchView);
        // Only the searchView's direct children are checked; the first EditText among them is
        // taken as the field.
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                return (EditText) box.getChildAt(i);
            }
        }
        throw new AssertionError("no search field");
    }

    private static void searchFor(ECorrespondenciaFragment_Busqueda search, String text) throws InterruptedException {
        EditText field = searchField(search);
        type(field, text);
        // Typing is followed by the keyboard's search action, sent straight to the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The titles the search found, once its list shows. */
    private static String results(ECorrespondenciaFragment_Busqueda search) throws InterruptedException {
        RecyclerView found = search.getView().findViewById(R.id.rv_correspondencia);
        // Waits until the result list shows with an adapter, then reads every title it holds,
        // shown or not.
        waitFor(() -> found.isShown() && found.getAdapter() != null);
        return titles(found);
    }

    /** Picks the day, days before today, on the date picker the search screen shows, and confirms it. */
    private static void pickDate(ECorrespondenciaActivity mailbox, String tag, int daysAgo) throws InterruptedException {
        // The picker is a fragment found by its tag; the from and the to pickers are told apart by
        // the tags the tests pass.
        waitFor(() -> mailbox.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DatePickerDialog picker = (DatePickerDialog) mailbox.getSupportFragmentManager().findFragmentByTag(tag);
        waitFor(() -> picker.getDialog() != null && picker.getDialog().isShowing());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        View window = picker.getDialog().getWindow().getDecorView();
        DayPickerView months = (DayPickerView) AppUnderTest.find(window, view -> view instanceof DayPickerView);
        // month by month to the day's month with the arrows, then the day's cell of its grid
        int wanted = day.get(Calendar.YEAR) * 12 + day.get(Calendar.MONTH);
        for (int shown, taps = 0; (shown = months.getMostVisibleMonth().getYear() * 12 + months.getMostVisibleMonth().getMonth()) != wanted; taps++) {
            // At most 24 taps, two years' worth, before failing.
            assertTrue("the picker does not reach the day's month", taps < 24);
            tap(window.findViewById(shown > wanted ? com.wdullaer.materialdatetimepicker.R.id.mdtp_previous_month_arrow
                    : com.wdullaer.materialdatetimepicker.R.id.mdtp_next_month_arrow));
            // Each arrow tap scrolls the month list; the month shown is read again only once that
            // scroll is idle.
            waitFor(() -> months.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        MonthView month = months.getMostVisibleMonth();
        // the centre of the points of the grid that hold the day; the padding left of a row reads as
        // the day before the row's first, so a point whose neighbour cell is two days on is not the day's
        float[] cell = {0, 0, 0};
        int wantedDay = day.get(Calendar.DAY_OF_MONTH);
        // A column is a seventh of the month view's width; the grid is sampled every 2 pixels in
        // both directions.
        int column = month.getWidth() / 7;
        for (int y = 0; y < month.getHeight(); y += 2) {
            for (int x = 0; x < month.getWidth(); x += 2) {
                if (month.getDayFromLocation(x, y) == wantedDay && month.getDayFromLocation(x + column, y) != wantedDay + 2
                        && month.getDayFromLocation(x - column, y) != wantedDay - 2) {
                    cell = new float[]{cell[0] + x, cell[1] + y, cell[2] + 1};
                }
            }
        }
        tap(month, cell[0] / cell[2], cell[1] / cell[2]);
        // The picker must report the wanted day as selected before OK is tapped.
        assertEquals(day.get(Calendar.DAY_OF_MONTH), picker.getSelectedDay().getDay());
        tap(window.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void searchingByTextFindsTheLetterAndKeepsTheSearch() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        ECorrespondenciaFragment_Busqueda search = openSearch(mailbox);
        // the empty box shows its hint in the app's language
        assertEquals("", searchField(search).getText().toString());
        assertEquals("Buscar", searchField(search).getHint().toString());

        searchFor(search, "contrato");

        // Expects that single letter, and a query sent with TEXTO set to the typed word.
        assertEquals("Nuevas condiciones del contrato | ", results(search));
        assertTrue(asked("BuzonConsulta", "TEXTO", "contrato"));

        // back to the list, and the search screen again: the search is among the recent ones
        mailbox.onBackClick();
        // The search screen is reopened only once the list fragment is resumed again.
        waitFor(() -> mailbox.fragmentListado.isResumed());
        ECorrespondenciaFragment_Busqueda again = openSearch(mailbox);
        View recent = again.getView().findViewById(R.id.cl_lastContainer);
        // The recent-searches area must show and contain the earlier word.
        waitFor(() -> recent.isShown() && texts(recent).contains("contrato"));
    }

    @Test
    public void searchingTheLast30DaysShowsOnlyTheirLetters() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        ECorrespondenciaFragment_Busqueda search = openSearch(mailbox);

        // A tap on the last-30-days option runs the search with no typing; the three titles are
        // expected in the result list's order.
        tap(search.getView().findViewById(R.id.cl_ultimos_30));

        assertEquals("Extracto de su tarjeta de débito | Extracto de su tarjeta de crédito | Nuevas condiciones del contrato | ",
                results(search));
    }

    @Test
    public void searchingADateRangePickedOnTheCalendarShowsItsLetters() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        ECorrespondenciaFragment_Busqueda search = openSearch(mailbox);

        // The custom option leads to the from picker and then the to picker, each on its own tag:
        // 40 days ago to 20 days ago.
        tap(search.getView().findViewById(R.id.cl_personalizado));
        pickDate(mailbox, "DatepickerDialogPersonalizada", 40);
        pickDate(mailbox, "DatepickerDialogPersonalizadaHasta", 20);

        assertEquals("Nuevas condiciones del contrato | Aviso de cargo de recibo | ", results(search));
    }

    @Test
    public void aSearchWithNoHitsShowsTheEmptyView() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        ECorrespondenciaFragment_Busqueda search = openSearch(mailbox);

        searchFor(search, "hipoteca");

        View empty = search.getView().findViewById(R.id.rl_sin_mensajes);
        waitFor(empty::isShown);
        assertTrue(texts(empty).contains("No hay mensajes"));
        assertFalse(search.getView().findViewById(R.id.rv_correspondencia).isShown());
        // alone on the screen: the search field stays, the date options go, the list under it is covered
        assertTrue(searchField(search).isShown());
        assertFalse(search.getView().findViewById(R.id.cl_ultimos_30).isShown());
        // Alpha 255 is fully opaque, so the search view's background covers the list beneath it.
        assertEquals(255, ((ColorDrawable) search.getView().getBackground()).getAlpha());
    }

    @Test
    public void markingAllReadMarksEveryLetterRead() throws Exception {
        ECorrespondenciaActivity mailbox = openMailbox();
        View row = row(list(mailbox), "Extracto de su tarjeta de débito");

        // The search item's parent is the toolbar's ActionMenuView; its last child is tapped to
        // open the overflow popup, where the item is pressed by its text.
        ActionMenuView menu = (ActionMenuView) mailbox.findViewById(R.id.search_menu).getParent();
        tap(menu.getChildAt(menu.getChildCount() - 1));
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Marcar todos como leídos");

        // Done once every stored letter of the first customer is read; the row kept from before
        // must then lose its bold title.
        waitFor(() -> bank.state().customers.get(0).letters.stream().allMatch(l -> l.read));
        waitFor(() -> title(row).getTypeface() == null || title(row).getTypeface().getStyle() == Typeface.NORMAL);
    }

    @Test
    public void theOverviewShowsTheUnreadCountFromLoginAndAfterALetterIsRead() throws Exception {
        logIn();
        TextView counter = mailboxButton().findViewById(com.braroto.R.id.tvNotificationCount);
        // The counter starts at 3 and must drop by one, to 2, after a single letter is read.
        waitFor(() -> counter.isShown() && "3".equals(counter.getText().toString()));

        tap(mailboxButton());
        ECorrespondenciaActivity mailbox = next(ECorrespondenciaActivity.class);
        waitFor(() -> mailbox.fragmentListado != null && mailbox.fragmentListado.getAdapter() != null);
        tap(row(list(mailbox), "Extracto de su tarjeta de débito"));
        waitFor(() -> letter("Extracto de su tarjeta de débito").read);
        mailbox.onBackPressed();

        // back on the overview, which loads again
        overviewScreen.pause().resume();
        waitFor(() -> counter.isShown() && "2".equals(counter.getText().toString()));
    }

    @Test
    public void theMailboxDeepLinkOpensTheMailbox() throws Exception {
        logIn();

        // The deep link activity is started with a view intent for the mailbox URI; the mailbox it
        // leads to must list this row.
        Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://buzon"))).setup();

        ECorrespondenciaActivity mailbox = next(ECorrespondenciaActivity.class);
        waitFor(() -> mailbox.fragmentListado != null && mailbox.fragmentListado.getAdapter() != null);
        // Finding the row is the check: row waits until it is laid out.
        row(list(mailbox), "Extracto de su tarjeta de débito");
    }
}



