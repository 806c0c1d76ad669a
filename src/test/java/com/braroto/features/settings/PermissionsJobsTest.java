package com.braroto.features.settings;

import static com.braroto.AppUnderTest.tapDrawerItem;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alnezo.PermissionManager;
import com.alnezo.presentation.DeniedPermissionActivity;
import com.alnezo.presentation.FPSetupActivity;
import com.alnezo.presentation.OnboardingActivity;
import com.alnezo.presentation.ReinforcementPermissionsActivity;
import com.alnezo.presentation.model.PermissionVO;
import com.alnezo.utils.FingerprintUtils;
import com.braroto.AppUnderTest;
import com.braroto.R;
import com.braroto.core.deeplinks.DeepLinkActivity;
import com.braroto.features.overview.OverviewActivity;
import com.braroto.features.settings.contact.ContactActivity;
import com.braroto.features.start.StartActivity;
import com.braroto.features.settings.security.SecuritySettingsActivity;
import com.braroto.login.LoginJobTest;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;
import com.elroro.CoreIntegrator;
import com.karumi.dexter.DexterActivity;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubs.bank.BankState;
import stubs.device.FingerprintSensorStandIn;

/** Permissions and fingerprint: reinforcement, onboarding, fingerprint set-up and delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FingerprintSensorStandIn.class)
public class PermissionsJobsTest {

    /**
     * A new Bank rule for each test instance, so recorded permission choices and requests start
     * empty.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Before
    public void setUp() throws Exception {
        // Every test starts with no usable fingerprint; tests that want the fingerprint flows turn
        // the sensor on themselves, before or after the login as each needs.
        fingerprintSensor(false);
    }

    /** The device's notification switch, as the person sets it in the system settings. */
    private static void notifications(boolean enabled) {
        // Tests that expect a notifications step turn this off first; the setting lives on the
        // application's NotificationManager shadow.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(enabled);
    }

    /** Whether the device has a fingerprint sensor with an enrolled finger (Robolectric's has one). */
    public static void fingerprintSensor(boolean present) {
        // Shadow.extract gives the shadow behind the application's BiometricManager;
        // setCanAuthenticate sets what its canAuthenticate check reports.
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(present);
    }

    /** On the onboarding's notifications step, "not now", then "enter" on its last page. */
    private static void skipNotifications(Activity onboarding) throws InterruptedException {
        // Both presses find buttons by their label; the second one closes the onboarding.
        press(onboarding.getWindow().getDecorView(), onboarding.getString(com.alnezo.R.string.button_permissions_not_now));
        press(onboarding.getWindow().getDecorView(), onboarding.getString(com.alnezo.R.string.fingerprint_onboarding_completed_enter));
    }

    /** After the login, the overview with the customer's name: its permission checks are done. */
    private OverviewActivity overview() throws Exception {
        return shown(LoginJobTest.overview(bank));
    }

    private OverviewActivity shown(OverviewActivity overview) throws InterruptedException {
        // The drawer shows the customer's name only once the overview has loaded the customer, so
        // later steps do not race the checks it runs on opening.
        waitFor(() -> texts(overview.findViewById(R.id.navView)).contains(bank.state().customers.get(0).name));
        return overview;
    }

    @Test
    public void reinforcementFromTheDeepLinkReportsTheChoiceToTheBank() throws Exception {
        notifications(false);
        // After provisioning finishes, the card login screen opens, so the deep link below arrives
        // while nobody is logged in.
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        next(LoginCardActivity.class);

        Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("braroto.card.pt://permisos/refuerzo/notificaciones"))).setup();
        Activity reinforcement = next(ReinforcementPermissionsActivity.class);
        // "No volver a mostrar" is pressed by its visible text.
        press(reinforcement.getWindow().getDecorView(), "No volver a mostrar");

        // The choice reaches the bank asynchronously; the wait requires exactly one recorded
        // choice.
        waitFor(() -> bank.state().permissionChoices.size() == 1);
        assertEquals("NOTIFICACIONES", bank.state().permissionChoices.get(0).permission);
        assertEquals("NO_MOSTRAR_MAS", bank.state().permissionChoices.get(0).action);
        assertTrue(reinforcement.isFinishing());
    }

    @Test
    public void onboardingFromTheOverviewAsksForNotifications() throws Exception {
        notifications(false);
        overview();
        // With notifications off and no sensor, the overview opens the onboarding.
        Activity onboarding = next(OnboardingActivity.class);

        skipNotifications(onboarding);

        assertTrue(onboarding.isFinishing());
        // Default false, so the check fails unless the onboarding wrote the flag.
        assertTrue(CoreIntegrator.getPreferenceProvider().getBoolean("ONBOARDING_COMPLETED", false));
    }

    /** On a device with a fingerprint sensor, the security menu's fingerprint row. */
    private SecuritySettingsActivity securityMenu() throws Exception {
        OverviewActivity overview = overview();
        // The sensor is turned on only after the overview is shown, so the login's checks ran
        // without it, yet the security menu sees one.
        fingerprintSensor(true);
        tapDrawerItem(overview, R.id.nav_security);
        return next(SecuritySettingsActivity.class);
    }

    /** The set-up's first step, then its PIN check. */
    private static FragmentActivity setUpWithPin(SecuritySettingsActivity security, String pin) throws Exception {
        tap(security.findViewById(R.id.llSecuritySettingsFingerprintButton));
        // The set-up screen is a library FragmentActivity; the PIN step and finger step all happen
        // on this same activity.
        FragmentActivity setup = next(FPSetupActivity.class);
        enterPin(setup, pin);
        return setup;
    }

    private static void enterPin(FragmentActivity setup, String pin) throws Exception {
        // the first page says what it offers
        waitFor(() -> texts(setup.getWindow().getDecorView()).contains(setup.getString(com.alnezo.R.string.activity_request_permissions_fingerprint_title)));
        // The continue button of the first page leads to the PIN entry.
        press(setup.getWindow().getDecorView(), setup.getString(com.alnezo.R.string.button_permissions_continue));
        LoginJobTest.typePin(setup, pin);
    }

    /** After the PIN, the finger on the sensor, then the set-up's last step. */
    private static void registerFinger(FragmentActivity setup) throws Exception {
        press(setup.getWindow().getDecorView(), setup.getString(com.alnezo.R.string.fingerprint_fp_setup_verify_button));
        waitFor(FingerprintSensorStandIn::prompting);
        FingerprintSensorStandIn.touch();
        press(setup.getWindow().getDecorView(), setup.getString(com.alnezo.R.string.fingerprint_fp_setup_end_button));
        // The set-up is done only when its activity finishes.
        waitFor(setup::isFinishing);
    }

    @Test
    public void fingerprintSetUpAndDeleteFromTheSecurityMenu() throws Exception {
        SecuritySettingsActivity security = securityMenu();

        // SEED_PIN is the stub customer's PIN, so the check passes and the finger step opens.
        registerFinger(setUpWithPin(security, BankState.SEED_PIN));
        assertTrue(FingerprintUtils.INSTANCE.isDeviceReadyForFingerprintAuth(security));

        tap(security.findViewById(R.id.llSecuritySettingsFingerprintButton));
        FragmentActivity delete = next(FPSetupActivity.class);
        // Opened again on a registered device, the set-up screen offers delete.
        press(delete.getWindow().getDecorView(), delete.getString(com.alnezo.R.string.fingerprint_fp_setup_delete_button));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation is the library's own dialog, so its button is found by the library's
        // positiveButton id, not AlertDialog's.
        tap(ShadowDialog.getLatestDialog().findViewById(com.alnezo.R.id.positiveButton));
        waitFor(() -> !FingerprintUtils.INSTANCE.isDeviceReadyForFingerprintAuth(security));
        // Default true, so this passes only if deleting wrote the flag as false.
        assertFalse(CoreIntegrator.getPreferenceProvider().getBoolean("FINGERPRINT_LOGIN", true));
    }

    @Test
    public void aFingerprintSetUpLogsInWithTheFinger() throws Exception {
        registerFinger(setUpWithPin(securityMenu(), BankState.SEED_PIN));

        // A new app start leads to the card login, where the fingerprint access is now offered.
        Robolectric.buildActivity(StartActivity.class).setup();
        LoginCardActivity login = next(LoginCardActivity.class);
        // The button is looked up inside the login's fingerprint container by its text.
        press(login.findViewById(com.braroto.login.R.id.fingerprintContainer), "Acceso con huella");
        waitFor(FingerprintSensorStandIn::prompting);
        FingerprintSensorStandIn.touch();

        // The finger alone completes the login: the card login finishes and the overview follows.
        waitFor(login::isFinishing);
        next(OverviewActivity.class);
    }

    @Test
    public void fingerprintSetUpRefusesAWrongPin() throws Exception {
        SecuritySettingsActivity security = securityMenu();

        // "111111" differs from the seed PIN, so the PIN check must fail.
        FragmentActivity setup = setUpWithPin(security, "111111");

        // The refusal is a toast with the library's PIN error text, and no fingerprint is left set
        // up.
        waitFor(() -> setup.getString(com.alnezo.R.string.fingerprint_setup_fp_pin_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(FingerprintUtils.INSTANCE.isDeviceReadyForFingerprintAuth(security));
    }

    @Test
    public void onboardingFromTheOverviewSetsUpTheFingerprint() throws Exception {
        // With the sensor on before the login, the onboarding goes to fingerprint set-up instead
        // of the notifications step.
        fingerprintSensor(true);
        OverviewActivity overview = overview();
        Activity onboarding = next(OnboardingActivity.class);
        // peek leaves the intent queued for next(FPSetupActivity.class) below; the same intent is
        // kept to route the set-up's result back.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        FragmentActivity setup = next(FPSetupActivity.class);

        enterPin(setup, BankState.SEED_PIN);
        registerFinger(setup);
        // The onboarding started the set-up for a result, and the test hands that result back
        // itself; even with RESULT_CANCELED the onboarding moves on to its last page.
        shadowOf(onboarding).receiveResult(asked, Activity.RESULT_CANCELED, null);
        press(onboarding.getWindow().getDecorView(), onboarding.getString(com.alnezo.R.string.fingerprint_onboarding_completed_enter));

        assertTrue(onboarding.isFinishing());
        assertTrue(FingerprintUtils.INSTANCE.isDeviceReadyForFingerprintAuth(onboarding));
        assertTrue(CoreIntegrator.getPreferenceProvider().getBoolean("ONBOARDING_COMPLETED", false));

        // the next overview stays: the fingerprint, set up, is offered no more
        logOutAndIn(overview);
        // Idling the main looper runs anything the new overview posted, so an onboarding or offer
        // would be in the queue by the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs out from the overview's drawer, then in again with the PIN. */
    private OverviewActivity logOutAndIn(OverviewActivity overview) throws Exception {
        // Returns the activity of the rebuilt screen's controller.
        return logOutAndInScreen(overview).get();
    }

    /** The same, giving the overview's screen, which a test can leave and bring back. */
    private ActivityController<OverviewActivity> logOutAndInScreen(OverviewActivity overview) throws Exception {
        tapDrawerItem(overview, R.id.nav_logout);
        // The logout asks for confirmation in an AlertDialog; the positive button confirms it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        LoginCardActivity login = next(LoginCardActivity.class);
        LoginJobTest.typePin(login, BankState.SEED_PIN);
        waitFor(login::isFinishing);
        // The overview is built here rather than taken from the login, so tests get a controller
        // they can pause and resume.
        return overviewScreen();
    }

    /** The overview the app opens next, once it shows the customer. */
    private ActivityController<OverviewActivity> overviewScreen() throws Exception {
        // started(OverviewActivity.class) supplies the intent the app started, so the overview is
        // built with the same extras.
        ActivityController<OverviewActivity> screen = Robolectric.buildActivity(OverviewActivity.class, started(OverviewActivity.class)).setup();
        shown(screen.get());
        return screen;
    }

    /** Onboarding done without fingerprint, the next login's overview offers the fingerprint. */
    private ActivityController<OverviewActivity> reinforcementFromTheOverview() throws Exception {
        // Notifications off makes the first login's onboarding show its notifications step.
        notifications(false);
        OverviewActivity overview = overview();
        // The onboarding is finished without a fingerprint, since the sensor is still off.
        skipNotifications(next(OnboardingActivity.class));
        // The sensor appears only now, so the next login's overview has a fingerprint to offer.
        fingerprintSensor(true);
        return logOutAndInScreen(overview);
    }

    @Test
    public void reinforcementFromTheOverviewOffersTheFingerprintSetUp() throws Exception {
        reinforcementFromTheOverview();
        Activity reinforcement = next(ReinforcementPermissionsActivity.class);
        press(reinforcement.getWindow().getDecorView(), reinforcement.getString(com.alnezo.R.string.button_permissions_continue));

        next(FPSetupActivity.class);
        assertTrue(reinforcement.isFinishing());
        // Continuing to the set-up records no choice at the bank, unlike "No volver a mostrar".
        assertTrue(bank.state().permissionChoices.isEmpty());
    }

    @Test
    public void fingerprintRefusedForGoodIsNotOfferedAgain() throws Exception {
        OverviewActivity overview = reinforcementFromTheOverview().get();
        Activity reinforcement = next(ReinforcementPermissionsActivity.class);
        press(reinforcement.getWindow().getDecorView(), "No volver a mostrar");
        waitFor(reinforcement::isFinishing);

        logOutAndIn(overview);
        // No screen is started after the new login: the offer, refused for good, stays away.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Default true, so this passes only if the refusal wrote the flag as false.
        assertFalse(CoreIntegrator.getPreferenceProvider().getBoolean("FINGERPRINT_DIALOG", true));
    }

    /** Visits another screen (the drawer's Contacto) and comes back to the overview, which reloads. */
    private void visitAnotherScreenAndReturn(ActivityController<OverviewActivity> overview) throws Exception {
        // Counts the unread total requests so far, so the wait below sees only the reload's new
        // one.
        long asked = bank.requestLog().stream().filter(r -> "BuzonConsultaTotalSinLeer".equals(r.command)).count();
        tapDrawerItem(overview.get(), R.id.nav_contacto);
        next(ContactActivity.class).onBackPressed();
        // The same lifecycle steps the system runs when a screen comes back to the front.
        overview.pause().stop().restart().resume();
        // the reload asks the unread total again, just before it looks at the offers
        waitFor(() -> bank.requestLog().stream().filter(r -> "BuzonConsultaTotalSinLeer".equals(r.command)).count() > asked);
        // Idling lets anything the reload posts, such as an offer's start, happen before the test
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOnboardingLeftIsNotOfferedAgainOnReturningToTheOverview() throws Exception {
        notifications(false);
        // The login is done by hand here so the overview can be built as a controller the test can
        // pause and resume.
        waitFor(LoginJobTest.logIn(bank, BankState.SEED_PIN)::isFinishing);
        ActivityController<OverviewActivity> overview = overviewScreen();
        Activity onboarding = next(OnboardingActivity.class);
        // Back closes the onboarding without completing it.
        onboarding.onBackPressed();
        assertTrue(onboarding.isFinishing());

        visitAnotherScreenAndReturn(overview);
        // Returning to the overview does not start the onboarding again.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFingerprintOfferAnsweredNotNowIsNotMadeAgainOnReturningToTheOverview() throws Exception {
        ActivityController<OverviewActivity> overview = reinforcementFromTheOverview();
        Activity reinforcement = next(ReinforcementPermissionsActivity.class);
        // "Not now", unlike "No volver a mostrar", sends no choice to the bank.
        press(reinforcement.getWindow().getDecorView(), reinforcement.getString(com.alnezo.R.string.button_permissions_not_now));
        waitFor(reinforcement::isFinishing);

        visitAnotherScreenAndReturn(overview);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Default false, so this passes only if "not now" stored the flag as true.
        assertTrue(CoreIntegrator.getPreferenceProvider().getBoolean("FINGERPRINT_DIALOG", false));
    }

    /**
     * The camera request of the mailbox uploads (SubidaDeFicherosBaseActivity.pedirPermisos), asked
     * as it asks it, from a logged-in screen; it gives what PermissionManager answers.
     */
    private static Boolean[] askForTheCamera(OverviewActivity host) {
        // A one-element array lets the callback pass its answer out; it stays null until
        // PermissionManager answers.
        Boolean[] granted = new Boolean[1];
        PermissionManager.requestPermission(host.getSupportFragmentManager(), host, PermissionVO.CAMERA.INSTANCE, answer -> {
            granted[0] = answer;
            // The callback is a Kotlin function returning Unit, so Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        return granted;
    }

    /** The system's prompt for the permission, shown over Dexter's screen, answered by the person. */
    public static void answerThePrompt(DexterActivity dexter, String permission, boolean allow) throws InterruptedException {
        // The prompt counts as shown once Dexter's activity has requested a permission.
        waitFor(() -> shadowOf(dexter).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Exactly this one permission must have been asked.
        assertArrayEquals(new String[]{permission}, asked.requestedPermissions);
        if (allow) {
            // The application's grant state is set to match the answer, so later permission checks
            // agree with the result delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        }
        // Robolectric shows no real prompt, so the result reaches Dexter by hand with the
        // request's own code.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void aCameraDeniedBeforeShowsWhyAndAskingAgainGrantsIt() throws Exception {
        OverviewActivity overview = overview();
        // Setting the rationale flag makes the camera look as if it was denied before, so
        // PermissionManager explains why first.
        shadowOf(overview.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        Boolean[] granted = askForTheCamera(overview);
        DexterActivity dexter = next(DexterActivity.class);

        waitForDialog(overview.getString(com.alnezo.R.string.title_rationale_granted_camera));
        // No system prompt is requested until the explanation is accepted.
        assertNull(shadowOf(dexter).getLastRequestedPermission());
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                overview.getString(com.alnezo.R.string.button_permissions_rationale_accept));
        answerThePrompt(dexter, Manifest.permission.CAMERA, true);

        waitFor(() -> granted[0] != null);
        // Granted after the rationale and the allowed prompt.
        assertTrue(granted[0]);
    }

    @Test
    public void aCameraDeniedForGoodLeadsToTheDeniedScreenAndItsSettings() throws Exception {
        OverviewActivity overview = overview();
        Boolean[] granted = askForTheCamera(overview);
        DexterActivity dexter = next(DexterActivity.class);

        // PermissionManager shows the denied screen up to Android 10 (API 29), so the device is one.
        int sdk = Build.VERSION.SDK_INT;
        Intent toDeniedScreen;
        // The SDK level is changed only around the denial and restored in finally, so later code
        // and tests see the real level again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            answerThePrompt(dexter, Manifest.permission.CAMERA, false);
            // The intent for the denied screen is taken while the level is still faked.
            toDeniedScreen = started(DeniedPermissionActivity.class);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The denied screen is built from the app's own intent, as the system would start it.
        ActivityController<DeniedPermissionActivity> screen = Robolectric.buildActivity(DeniedPermissionActivity.class, toDeniedScreen).setup();
        DeniedPermissionActivity denied = screen.get();
        View root = denied.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(denied.getString(com.alnezo.R.string.title_not_granted_camera)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's prompt, answered
        // Pressing this button starts the system's app details settings screen.
        press(root, denied.getString(com.alnezo.R.string.button_permissions_open_settings));
        Intent[] settings = new Intent[1];
        // The assignment inside the lambda keeps the started intent for the check below.
        waitFor(() -> (settings[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings[0].getAction());

        // in the system settings the person allows the camera, then comes back (Robolectric's
        // package info, which PermissionManager reads, does not follow its grants: set both)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The package info is changed in place, so the camera's entry in requestedPermissionsFlags
        // gets the granted bit.
        PackageInfo app = shadowOf(denied.getPackageManager()).getInternalMutablePackageInfo(denied.getPackageName());
        app.requestedPermissionsFlags[Arrays.asList(app.requestedPermissions).indexOf(Manifest.permission.CAMERA)]
                |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        // Coming back to the front makes the denied screen check the permission again and finish.
        screen.pause().stop().restart().resume();
        waitFor(denied::isFinishing);
        // The denied screen's result code and intent are passed to the overview by hand, matched
        // by the intent that started it.
        shadowOf(overview).receiveResult(toDeniedScreen, shadowOf(denied).getResultCode(), shadowOf(denied).getResultIntent());
        waitFor(() -> granted[0] != null);
        assertTrue(granted[0]);
    }
}
