/*
 * Drives the settings features end to end under Robolectric against the bank rule's server,
 * tapping and typing as a user would and then checking both the screens that follow and the bank's
 * recorded state. Most tests reach the overview through LoginJobTest and open a screen from its
 * drawer. The helpers chain: fromDrawer reaches a drawer screen, changePin opens the PIN wizard
 * from the security menu, type waits for a wizard step's description before keying a PIN, and
 * asked searches the bank's request log. The wizard moves step by step, so every typed PIN waits
 * on its step's text first.
 */
package com.braroto.features.settings;

import static com.braroto.AppUnderTest.tapDrawerItem;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.core.deeplinks.DeepLinkActivity;
import com.braroto.core.utils.SessionUtil;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.features.settings.about.AboutDetailActivity;
import com.braroto.features.settings.about.AboutMenuActivity;
import com.braroto.features.settings.about.GenericInfoActivity;
import com.braroto.features.settings.contact.ContactActivity;
import com.braroto.features.settings.personalize.PersonalizeMenuActivity;
import com.braroto.features.settings.personalize.changepin.ChangePinActivity;
import com.braroto.features.settings.personalize.changepin.fragments.ChangePinInfoDialog;
import com.braroto.features.settings.personalize.changepin.activities.ChangePinSuccessActivity;
import com.braroto.features.settings.security.SecuritySettingsActivity;
import com.braroto.features.settings.security.newdevice.NewDeviceActivity;
import com.braroto.features.start.StartActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;
import com.braroto.provision.presentation.activity.ProvisionActivity;
import com.elroro.CoreIntegrator;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.bank.BankState;

/** The settings jobs, from the app's start through a real provisioning and PIN login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Six digits, the length the campaign test expects SessionUtil to report once the change is
     * done.
     */
    private static final String NEW_PIN = "654321";

    /**
     * A JUnit rule on an instance field, so each test method gets its own bank; tests read its
     * state() to seed and check customers and its requestLog() to see which commands reached it.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /**
     * Runs before each test and before any screen is built, so the sensor setting is already in
     * place when the overview first opens.
     */
    @Before
    public void setUp() throws Exception {
        // A device without a fingerprint sensor: the overview asks for no permission onboarding.
        PermissionsJobsTest.fingerprintSensor(false);
    }

    /** Provisioning and login from the start, then the overview's drawer item. */
    private <T extends Activity> T fromDrawer(int item, Class<T> screen) throws Exception {
        OverviewActivity overview = LoginJobTest.overview(bank);
        tapDrawerItem(overview, item);
        // T is inferred from screen, so callers get the concrete activity without a cast, as in
        // fromDrawer(R.id.nav_security, SecuritySettingsActivity.class).
        return next(screen);
    }

    /** The change-PIN wizard from the security menu. */
    private ChangePinActivity changePin() throws Exception {
        // For tests that only need the wizard; the test that must check the menu afterwards opens
        // the menu itself and calls the overload below.
        return changePin(fromDrawer(R.id.nav_security, SecuritySettingsActivity.class));
    }

    /**
     * Taking the menu as a parameter lets the caller keep the SecuritySettingsActivity and later
     * assert that it is still open.
     */
    private static ChangePinActivity changePin(SecuritySettingsActivity security) throws Exception {
        tap(security.findViewById(R.id.tvSecuritySettingsChangePin));
        return next(ChangePinActivity.class);
    }

    /** Waits for the wizard's step that asks for the given PIN. */
    private static void waitForStep(Activity screen, int step) throws InterruptedException {
        // The wizard reuses tvChangePinStepDescription for every step, so the step's text is the
        // only sign of which step is showing; the string is resolved once, outside the polled
        // condition.
        String asked = screen.getString(step);
        // The null check comes first because the view may not exist yet; contentEquals compares
        // the shown CharSequence without turning it into a String.
        waitFor(() -> screen.findViewById(R.id.tvChangePinStepDescription) != null
                && asked.contentEquals(((TextView) screen.findViewById(R.id.tvChangePinStepDescription)).getText()));
    }

    /** Types the digits on the PIN keyboard the screen shows, once the step says what it asks. */
    private static void type(Activity screen, int step, String pin) throws InterruptedException {
        // Waiting first makes the digits go to the step that asks for them; back-to-back calls for
        // the current, new and confirmation steps rely on it.
        waitForStep(screen, step);
        LoginJobTest.typePin(screen, pin);
    }

    /**
     * True if any request the bank logged carries this command name; the refusal tests use it to
     * prove that no CambiarPIN request was sent.
     */
    private boolean asked(String command) {
        return bank.requestLog().stream().anyMatch(r -> command.equals(r.command));
    }

    @Test
    public void securityMenuChangesThePinAndTheNewOneLogsIn() throws Exception {
        // The menu is kept so the test can check it is still open after the wizard and the success
        // screen close.
        SecuritySettingsActivity security = fromDrawer(R.id.nav_security, SecuritySettingsActivity.class);
        ChangePinActivity wizard = changePin(security);

        // The wizard asks for the current PIN, then the new one, then the confirmation, each step
        // awaited by type.
        type(wizard, R.string.change_pin_current_description, BankState.SEED_PIN);
        type(wizard, R.string.change_pin_create_new_description, NEW_PIN);
        type(wizard, R.string.change_pin_confirm_new_description, NEW_PIN);

        ChangePinSuccessActivity success = next(ChangePinSuccessActivity.class);
        press(success.getWindow().getDecorView(), success.getString(R.string.action_end));
        assertTrue(success.isFinishing());
        // back on the security menu: the wizard did not stay under the success screen
        assertTrue(wizard.isFinishing());
        assertFalse(security.isFinishing());
        // The bank's first customer now holds the new PIN, so the change reached the server and
        // not just the screens.
        assertEquals(NEW_PIN, bank.state().customers.get(0).pin);

        // A fresh start leads to the card login, where only the new PIN is typed; reaching the
        // overview shows that the bank accepts it.
        Robolectric.buildActivity(StartActivity.class).setup();
        LoginCardActivity login = next(LoginCardActivity.class);
        LoginJobTest.typePin(login, NEW_PIN);
        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void wrongCurrentPinIsRefused() throws Exception {
        ChangePinActivity wizard = changePin();

        type(wizard, R.string.change_pin_current_description, "111111");

        // The toast is awaited before it is read; afterwards the wizard must be back on the
        // current-PIN step.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("El PIN actual no es correcto", ShadowToast.getTextOfLatestToast());
        waitForStep(wizard, R.string.change_pin_current_description);
        // The refusal comes without the bank ever receiving a CambiarPIN request.
        assertFalse(asked("CambiarPIN"));
    }

    @Test
    public void newPinEqualToTheCurrentOneIsRefused() throws Exception {
        ChangePinActivity wizard = changePin();

        type(wizard, R.string.change_pin_current_description, BankState.SEED_PIN);
        // The seed PIN is typed again as the new one.
        type(wizard, R.string.change_pin_create_new_description, BankState.SEED_PIN);

        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The wizard stays on the new-PIN step, no change command is sent, and the bank's PIN is
        // still the seed.
        waitForStep(wizard, R.string.change_pin_create_new_description);
        assertFalse(asked("CambiarPIN"));
        assertEquals(BankState.SEED_PIN, bank.state().customers.get(0).pin);
    }

    @Test
    public void loginThatRequiresANewPinOpensTheForcedChange() throws Exception {
        // With this flag set on the customer, the login leads straight to the wizard, which opens
        // without the current-PIN step, so only the new and confirmation steps are typed.
        bank.state().customers.get(0).mustChangePin = true;
        LoginJobTest.logIn(bank, BankState.SEED_PIN);
        ChangePinActivity wizard = next(ChangePinActivity.class);

        type(wizard, R.string.change_pin_create_new_description, NEW_PIN);
        type(wizard, R.string.change_pin_confirm_new_description, NEW_PIN);

        ChangePinSuccessActivity success = next(ChangePinSuccessActivity.class);
        // Here the success button leads on to the overview, unlike the menu flow, where action_end
        // returns to the security menu.
        tap(success.findViewById(R.id.successButton));
        next(OverviewActivity.class);
        assertEquals(NEW_PIN, bank.state().customers.get(0).pin);
        // The bank clears the forced-change flag once the PIN is changed.
        assertFalse(bank.state().customers.get(0).mustChangePin);
    }

    /** From the security menu, the new device's renewal: this device unlinked, the step after it shown. */
    private NewDeviceActivity renewed() throws Exception {
        SecuritySettingsActivity security = fromDrawer(R.id.nav_security, SecuritySettingsActivity.class);
        tap(security.findViewById(R.id.tvSecuritySettingsNewDevice));
        NewDeviceActivity newDevice = next(NewDeviceActivity.class);
        // The flat button may not exist right after the screen starts, so the wait comes before
        // the tap.
        waitFor(() -> newDevice.findViewById(R.id.btFlatButton) != null);
        tap(newDevice.findViewById(R.id.btFlatButton));

        // Polls the activity's own flag until the unlinking is done; callers then act on the step
        // that follows it.
        waitFor(() -> newDevice.isDesprovisionOK());
        return newDevice;
    }

    @Test
    public void newDeviceUnlinksThisOneThenProvisioningStartsAgain() throws Exception {
        NewDeviceActivity newDevice = renewed();
        // Continue opens provisioning; the session no longer counts as provisioned, and the bank
        // logged DesvincularTerminal.
        tap(newDevice.findViewById(R.id.actionContinue));
        next(ProvisionActivity.class);
        assertFalse(SessionUtil.INSTANCE.isProvisioned());
        assertTrue(asked("DesvincularTerminal"));

        // Provisioning again against the same bank finishes into the card login, so the unlinked
        // device can be set up anew.
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        next(LoginCardActivity.class);
    }

    @Test
    public void newDevicesExitOnTheRenewedStepLeadsToTheProvisioningWizard() throws Exception {
        NewDeviceActivity newDevice = renewed();
        // Exit is found by its text inside the fragment container, and it too opens provisioning.
        press(newDevice.findViewById(R.id.flFragmentContainer), newDevice.getString(R.string.action_exit));

        next(ProvisionActivity.class);
        assertFalse(SessionUtil.INSTANCE.isProvisioned());
    }

    @Test
    public void newDevicesRenewedStepOutlivesTheScreenBeingMadeAnew() throws Exception {
        SecuritySettingsActivity security = fromDrawer(R.id.nav_security, SecuritySettingsActivity.class);
        tap(security.findViewById(R.id.tvSecuritySettingsNewDevice));
        // Built as a controller from the intent that AppUnderTest.started returns for the screen,
        // so that the test can recreate the very activity it drives.
        ActivityController<NewDeviceActivity> screen =
                Robolectric.buildActivity(NewDeviceActivity.class, AppUnderTest.started(NewDeviceActivity.class)).setup();
        waitFor(() -> screen.get().findViewById(R.id.btFlatButton) != null);
        tap(screen.get().findViewById(R.id.btFlatButton));
        waitFor(() -> screen.get().isDesprovisionOK());

        // recreate rebuilds the activity as on a configuration change; the new instance must still
        // offer Continue, and Continue must still reach provisioning.
        NewDeviceActivity newDevice = screen.recreate().get();
        waitFor(() -> newDevice.findViewById(R.id.actionContinue) != null);
        tap(newDevice.findViewById(R.id.actionContinue));
        next(ProvisionActivity.class);
    }

    @Test
    public void contactFromTheDrawer() throws Exception {
        ContactActivity contact = fromDrawer(R.id.nav_contacto, ContactActivity.class);

        // texts gathers the window's visible text, which must include the contact phone string.
        assertTrue(texts(contact.getWindow().getDecorView()).contains(contact.getString(R.string.contact_phone)));
    }

    @Test
    public void theDrawerShowsTheLastAccess() throws Exception {
        OverviewActivity overview = LoginJobTest.overview(bank);
        // lastAccess counts seconds and Date wants milliseconds, hence the factor: 1000 seconds
        // becomes 1000000 ms.
        java.util.Date last = new java.util.Date(bank.state().customers.get(0).lastAccess * 1000);

        TextView lastSeen = AppUnderTest.openDrawer(overview).getHeaderView(0).findViewById(R.id.tvUserLastSeen);

        assertTrue(lastSeen.isShown());
        // The expected text uses SimpleDateFormat with the JVM's default locale and time zone:
        // day, full month name, 'de', year, then 24-hour time.
        assertEquals("Último acceso: " + new java.text.SimpleDateFormat("d MMMM 'de' yyyy, HH:mm").format(last), lastSeen.getText().toString());
    }

    @Test
    public void aboutAndItsPagesFromTheDrawer() throws Exception {
        AboutMenuActivity about = fromDrawer(R.id.nav_about, AboutMenuActivity.class);

        tap(about.findViewById(R.id.btnAboutLegal));
        AboutDetailActivity legal = next(AboutDetailActivity.class);
        assertEquals(legal.getString(R.string.about_legal_text), ((TextView) legal.findViewById(R.id.tvAboutText)).getText().toString());
        // The about menu stays open under the legal page, so its second button is tapped on the
        // same menu instance.
        tap(about.findViewById(R.id.btnAboutGenericInfo));
        GenericInfoActivity info = next(GenericInfoActivity.class);
        assertEquals(info.getString(R.string.about_generic_info_text), ((TextView) info.findViewById(R.id.tvAboutText)).getText().toString());
    }

    @Test
    public void campaignAsksAShorterPinForASixDigitOne() throws Exception {
        // A four-digit PIN is set on the bank before provisioning, so the device holds a short PIN
        // when the campaign link arrives.
        bank.state().customers.get(0).pin = "1234";
        Activity provisioning = ProvisionJobTest.provision(bank, null, "1234");
        waitFor(provisioning::isFinishing);
        LoginCardActivity login = next(LoginCardActivity.class);
        LoginJobTest.typePin(login, "1234");
        waitFor(login::isFinishing);
        next(OverviewActivity.class);

        // The campaign deep link opens the change wizard, which first shows ChangePinInfoDialog;
        // its continue button must be tapped before the new-PIN step appears.
        Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://campanhas/cambio_pin_6"))).setup();
        ChangePinActivity wizard = next(ChangePinActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangePinInfoDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.botoneraContinuar));
        type(wizard, R.string.change_pin_create_new_description, NEW_PIN);
        type(wizard, R.string.change_pin_confirm_new_description, NEW_PIN);

        next(ChangePinSuccessActivity.class);
        assertEquals(NEW_PIN, bank.state().customers.get(0).pin);
        // After the change, the session records a PIN length of six, matching NEW_PIN.
        assertEquals(6, SessionUtil.INSTANCE.getPinLength());
    }

    @Test
    public void personaliseChangesTheLanguageAndRestartsTheApp() throws Exception {
        PersonalizeMenuActivity personalise = fromDrawer(R.id.nav_personalize, PersonalizeMenuActivity.class);
        // Español is the language shown before the change.
        assertEquals("Español", ((TextView) personalise.findViewById(R.id.tvPersonalizeLanguageSelected)).getText().toString());

        tap(personalise.findViewById(R.id.llPersonalizeLanguage));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second entry of the language list is tapped; the checks that follow show that it is
        // Galician.
        tap(languages.getChildAt(1));

        LoginCardActivity login = next(LoginCardActivity.class);
        // Choosing a language finishes the menu and restarts at the card login, whose texts are
        // already Galician.
        assertTrue(personalise.isFinishing());
        assertEquals("gl", CoreIntegrator.getPreferenceProvider().getLanguage("es"));
        assertEquals("Galego", CoreIntegrator.getLocaleProvider().getCurrentLanguageName());
        String loginWords = texts(login.getWindow().getDecorView());
        assertTrue(loginWords, loginWords.contains("Preme PIN para acceder") && loginWords.contains("Acceso coa pegada dixital"));

        LoginJobTest.typePin(login, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        OverviewActivity galician = next(OverviewActivity.class);
        // The overview's texts are awaited because they appear after the screen opens.
        waitFor(() -> texts(galician.getWindow().getDecorView()).contains("Tarxeta acendida"));
        assertTrue(texts(galician.getWindow().getDecorView()).contains("Movementos"));
    }
}
