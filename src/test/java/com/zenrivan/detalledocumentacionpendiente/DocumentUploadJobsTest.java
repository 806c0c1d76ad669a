/*
 * Drives document uploads from the mailbox's request rows against a stubbed bank. The scenarios
 * are photographing both sides of the ID on the app's camera screen, picking two payslips from a
 * faked gallery, refusing the camera prompt, and leaving an upload half done. openRow taps a row
 * and builds the upload activity from the intent the tap started. photograph, pickFromGallery and
 * continueWithIt then play the person's part, delivering results to the upload screen between a
 * pause and a resume. Afterwards the bank's stored request is checked through request and names,
 * and assertHandedIn reopens the mailbox to see that the row changed.
 */
package com.zenrivan.detalledocumentacionpendiente;

import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.started;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.waitForDialog;
import static com.braroto.AppUnderTest.withText;
import static com.braroto.AppUnderTest.tap;
import static com.zenrivan.detallefirmaspendientes.SignatureJobTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.braroto.features.settings.PermissionsJobsTest;
import com.karumi.dexter.DexterActivity;
import com.zenrivan.R;
import com.zenrivan.detallefirmaspendientes.SignatureJobTest;
import com.zenrivan.subidadeficheros.CameraActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankState;

/** Handing in the ID document and the payslips the mailbox asks for, from their rows. */
@RunWith(RobolectricTestRunner.class)
public class DocumentUploadJobsTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** The device: it has a camera. */
    public static void hasACamera() {
        // Declares the camera feature on Robolectric's package manager; the ID tests call this
        // before any "Hacer foto".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    /** The system's prompts for what the app asks before a photo (the camera, then the storage), allowed by the person. */
    public static void allowTheAppsPrompts() throws InterruptedException {
        // Permissions already granted are skipped, so no prompt activity is built for them; each
        // other one, the camera before the storage, is answered with an allow on the prompt
        // activity built from the intent the app started.
        Application app = RuntimeEnvironment.getApplication();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (app.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            PermissionsJobsTest.answerThePrompt(
                    Robolectric.buildActivity(DexterActivity.class, started(DexterActivity.class)).setup().get(), permission, true);
        }
    }

    /** A picture as a device's camera or gallery gives it: a JPEG, wider than tall. */
    public static byte[] picture(int color) {
        // A 700 by 500 bitmap filled with one colour and compressed to JPEG at quality 90;
        // pickFromGallery serves these bytes as the gallery's photo.
        Bitmap image = Bitmap.createBitmap(700, 500, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** The mailbox's row with that title, scrolled to. */
    private static View row(View mailbox, String title) throws InterruptedException {
        RecyclerView list = mailbox.findViewById(R.id.rv_correspondencia);
        int[] row = {0};
        // row[0] is a counter the condition can change. Each evaluation that finds the rows loaded
        // but the title not shown posts a scroll to the next position, capped at the last. That
        // evaluation stays false because post returns true once queued. With three rows the
        // scrolls go to 0, 1, 2, 2 and so on until the titled view is shown.
        waitFor(() -> shown(mailbox, title) != null || list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && !list.post(() -> list.scrollToPosition(Math.min(row[0]++, list.getAdapter().getItemCount() - 1))));
        // Returns the item view holding the titled text, not the text view itself, so the tap
        // lands on the row.
        return list.findContainingItemView(shown(mailbox, title));
    }

    /** In the mailbox, presses the row with that title: the upload screen it opens. */
    public static <T extends Activity> ActivityController<T> openRow(View mailbox, String title, Class<T> screen)
            throws InterruptedException {
        tap(row(mailbox, title));
        // The tap only starts an intent; the upload activity is built and set up from that intent
        // here.
        return Robolectric.buildActivity(screen, started(screen)).setup();
    }

    /** Leaves the mailbox, opens it again from the overview: the row with that title offers to edit what was handed in. */
    public static void assertHandedIn(Toolbar overview, View mailbox, String title) throws InterruptedException {
        ((Activity) mailbox.getContext()).onBackPressed();
        // The back press closes the mailbox, so the row is looked up on a freshly opened one,
        // where it must now offer "Editar".
        View again = row(SignatureJobTest.openMailbox(overview), title);
        assertTrue(texts(again), texts(again).contains("Editar"));
    }

    /** The screen's content view. */
    public static View content(ActivityController<? extends Activity> screen) {
        // android.R.id.content is the frame holding the layout the activity set, which is where
        // the press and text helpers search.
        return screen.get().findViewById(android.R.id.content);
    }

    /** Presses "Hacer foto", takes the picture on the app's camera screen and goes back with it. */
    private static void photograph(ActivityController<? extends Activity> screen) throws InterruptedException {
        press(content(screen), "Hacer foto");
        allowTheAppsPrompts();
        // The camera screen is built from the intent the app started after the prompts were
        // answered, so it gets the extras the app sent.
        Intent asked = started(CameraActivity.class);
        // The upload screen is paused while the camera screen is in front and resumed after
        // receiveResult, so the result arrives between the two, as when another screen has been on
        // top.
        screen.pause();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).setup().get();
        View shutter = camera.findViewById(R.id.btn_takepicture);
        // The shutter is tapped only once it has a click listener; a tap before that would reach
        // no handler.
        waitFor(shutter::hasOnClickListeners);
        tap(shutter);
        waitFor(camera::isFinishing);
        // The camera's own result code and result intent are passed back to the upload screen
        // against the intent that asked for them.
        shadowOf(screen.get()).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        screen.resume();
    }

    /** Presses "Elegir de la galería" and picks a picture the device's gallery holds. */
    private static void pickFromGallery(ActivityController<? extends Activity> screen, int id) throws InterruptedException {
        press(content(screen), "Elegir de la galería");
        Intent asked = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The app must ask through a chooser; the test answers it with a content URI of its own.
        assertEquals(Intent.ACTION_CHOOSER, asked.getAction());
        // The id only keeps the two payslips' URIs apart; the content resolver shadow serves the
        // JPEG bytes when the app opens that URI.
        Uri photo = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(picture(Color.LTGRAY)));
        screen.pause();
        shadowOf(screen.get()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(photo));
        screen.resume();
    }

    /** Presses "Continuar" once a picture is there. */
    private static void continueWithIt(ActivityController<? extends Activity> screen) throws InterruptedException {
        waitFor(() -> withText(content(screen), "Continuar") != null && withText(content(screen), "Continuar").isEnabled());
        press(content(screen), "Continuar");
    }

    private BankState.PendingRequest request(String id) {
        // Throws NoSuchElementException when the first customer has no request with that id.
        return bank.state().customers.get(0).requests.stream().filter(r -> r.id.equals(id)).findFirst().get();
    }

    private static String names(BankState.PendingRequest request) {
        // File names joined by commas in stored order, with " (multipart)" after those sent as
        // multipart; the tests compare whole strings such as "anverso.jpg, reverso.jpg", so order
        // counts.
        return request.files.stream().map(f -> f.name + (f.multipart ? " (multipart)" : "")).collect(Collectors.joining(", "));
    }

    /** The PNG the app makes of a picture for the upload: what the bank has after decrypting it. */
    private static boolean png(byte[] content) {
        // Checks that the first four bytes are the start of the PNG signature, 0x89 then "PNG".
        // The length check guards the reads and rejects anything not longer than the full 8-byte
        // signature. The pictures handed in are JPEGs, so a match shows the upload was made as a
        // PNG.
        return content.length > 8 && content[0] == (byte) 0x89 && content[1] == 'P' && content[2] == 'N' && content[3] == 'G';
    }

    @Test
    public void theIdPhotographedOnBothSidesReachesTheBankAndWaitsForValidation() throws Exception {
        hasACamera();
        Toolbar overview = SignatureJobTest.overviewToolbar(bank);
        View mailbox = SignatureJobTest.openMailbox(overview);
        ActivityController<DetalleDocumentacionPendienteDNIActivity> dni = openRow(mailbox, "Solicitud de DNI",
                DetalleDocumentacionPendienteDNIActivity.class);

        press(content(dni), "COMENZAR");
        // The title tells which side the screen asks for: the front must be shown before the first
        // photo, the back before the second.
        waitFor(() -> "Parte delantera del DNI".contentEquals(dni.get().getTitle()));
        photograph(dni);
        continueWithIt(dni);
        waitFor(() -> "Parte trasera del DNI".contentEquals(dni.get().getTitle()));
        photograph(dni);
        continueWithIt(dni);

        waitFor(() -> texts(content(dni)).contains("Hemos recibido tu DNI correctamente."));
        BankState.PendingRequest request = request("SD0001");
        assertEquals("PENDIENTE_VALIDAR", request.state);
        assertEquals("anverso.jpg, reverso.jpg", names(request));
        assertTrue(request.files.stream().allMatch(f -> png(f.content)));
        press(content(dni), "Finalizar");
        assertTrue(dni.get().isFinishing());
        assertHandedIn(overview, mailbox, "Solicitud de DNI");
    }

    @Test
    public void twoPayslipsFromTheGalleryReachTheBank() throws Exception {
        // Done before logging in, so the mailbox is loaded from the changed state.
        bank.state().askForMoreDocuments();
        Toolbar overview = SignatureJobTest.overviewToolbar(bank);
        View mailbox = SignatureJobTest.openMailbox(overview);
        ActivityController<DetalleDocumentacionPendienteNominaActivity> payslips = openRow(mailbox, "Solicitud de nómina",
                DetalleDocumentacionPendienteNominaActivity.class);

        press(content(payslips), "COMENZAR");
        pickFromGallery(payslips, 41);
        continueWithIt(payslips);
        // After the first payslip the title names the second of two; the second pick waits for it.
        waitFor(() -> "Nómina 2 de 2".contentEquals(payslips.get().getTitle()));
        pickFromGallery(payslips, 42);
        continueWithIt(payslips);

        waitFor(() -> texts(content(payslips)).contains("Hemos recibido tus nóminas correctamente."));
        BankState.PendingRequest request = request("SD0002");
        assertEquals("PENDIENTE_VALIDAR", request.state);
        assertEquals("ULTIMAS_NOMINAS", request.subtype);
        assertEquals("item1.jpg, item2.jpg", names(request));
        assertHandedIn(overview, mailbox, "Solicitud de nómina");
    }

    @Test
    public void aCameraRefusedAsksForNoStorage() throws Exception {
        hasACamera();
        PermissionsJobsTest.fingerprintSensor(false); // no onboarding from the overview among the screens started
        ActivityController<DetalleDocumentacionPendienteDNIActivity> dni = openRow(
                SignatureJobTest.openMailbox(SignatureJobTest.overviewToolbar(bank)), "Solicitud de DNI",
                DetalleDocumentacionPendienteDNIActivity.class);
        press(content(dni), "COMENZAR");
        press(content(dni), "Hacer foto");
        // After "Hacer foto" the app starts the permission prompt activity; it is built from that
        // intent and the camera permission is refused on it.
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, started(DexterActivity.class)).setup().get();
        PermissionsJobsTest.answerThePrompt(prompt, Manifest.permission.CAMERA, false);

        waitFor(prompt::isFinishing);
        // Twenty rounds of advancing the main looper's clock by 50 ms and sleeping 10 ms in real
        // time give the app a second of scheduled time, plus some background time, to start
        // anything it would after the refusal.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // the one prompt shown was the camera's: neither Dexter's screen for the storage nor the camera screen follows
        Intent prompted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra holding the requested permissions must list the camera alone.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, prompted.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingTheIdUploadWithAPhotoTakenWarnsThatItIsLost() throws Exception {
        hasACamera();
        ActivityController<DetalleDocumentacionPendienteDNIActivity> dni = openRow(
                SignatureJobTest.openMailbox(SignatureJobTest.overviewToolbar(bank)), "Solicitud de DNI",
                DetalleDocumentacionPendienteDNIActivity.class);
        press(content(dni), "COMENZAR");
        photograph(dni);

        // back to the start: asked first; "Cancelar" keeps the photo
        dni.get().onBackPressed();
        waitForDialog("Si sales ahora perderás las imágenes que has añadido.");
        // The buttons are pressed by their text on the decor view of the latest dialog Robolectric
        // recorded.
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancelar");
        waitFor(() -> withText(content(dni), "Continuar") != null && withText(content(dni), "Continuar").isEnabled());

        // "Salir": the start again, the photo gone, nothing sent
        dni.get().onBackPressed();
        waitForDialog("Si sales ahora perderás las imágenes que has añadido.");
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Salir");
        waitFor(() -> withText(content(dni), "COMENZAR") != null);
        // checkFilesToUpload false means the screen holds no picture any more; the bank side shows
        // nothing was sent and the request is still pending.
        assertFalse(dni.get().infoPantallas.checkFilesToUpload());
        assertTrue(request("SD0001").files.isEmpty());
        assertEquals("PENDIENTE", request("SD0001").state);
    }
}
