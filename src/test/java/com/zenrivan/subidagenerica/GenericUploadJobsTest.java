/*
 * Robolectric tests that drive the generic-document upload screen, opened from a mailbox row,
 * against a stub bank: choose a document type, take photos through a faked camera app, rotate or
 * delete them, send, then check the bank's stored request and its log of upload calls. chosen()
 * opens the row and reaches the "Hacer foto" step, photograph() answers the capture intent by
 * writing a gray picture where the app asked, and editImage() opens one grid image's options. The
 * local waitFor() advances the main looper's clock on each poll so that delayed work and
 * animations finish. The @Before step runs first for every test and sets up the bank state the
 * tests rely on.
 */
package com.zenrivan.subidagenerica;

import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.withText;
import static com.braroto.AppUnderTest.tap;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.assertHandedIn;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.allowTheAppsPrompts;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.hasACamera;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.content;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.openRow;
import static com.zenrivan.detalledocumentacionpendiente.DocumentUploadJobsTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.zenrivan.R;
import com.zenrivan.detallefirmaspendientes.SignatureJobTest;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.bank.BankState;

/** The generic upload a mailbox row asks for: choose the document, photograph, rotate or delete, send. */
@RunWith(RobolectricTestRunner.class)
public class GenericUploadJobsTest {

    /**
     * The row title the mailbox shows for this request, used both to open it and to check
     * afterwards that it was handed in.
     */
    private static final String ROW = "Justificante de ingresos";

    /**
     * JUnit creates a new test instance, and so a new bank, for each test method.
     */
    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Before
    public void theBankAsksForAGenericDocument() {
        // Makes the bank state hold the pending request that the tests later find, both by ROW in
        // the mailbox and by id SD0003 in request().
        bank.state().askForMoreDocuments();
    }

    /** The device's camera app, which takes ACTION_IMAGE_CAPTURE and writes where EXTRA_OUTPUT says. */
    private static void cameraApp() {
        // A resolve entry registered for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera activity, so the app has an activity to launch the capture intent to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Waits as AppUnderTest does, with the clock going on (the upload dialog's animation plays). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        AppUnderTest.waitFor(() -> {
            // Each poll moves the main looper on by 50 ms before checking, so posted and delayed
            // work can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Presses "Hacer foto" (or the option that does it) and has the device's camera app take the picture. */
    private static void photograph(ActivityController<SubidaGenericaActivity> upload, Runnable pressCamera) throws Exception {
        pressCamera.run();
        // The app's permission prompts are accepted first, and the helper then waits until the
        // activity has started something for a result.
        allowTheAppsPrompts();
        waitFor(() -> shadowOf(upload.get()).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(upload.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // Pausing before the file is written and resuming after the result follows the app going
        // to the background while the camera app is open.
        upload.pause();
        // the file behind the app's FileProvider URI (its "fotos" root is the app's external files folder)
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.braroto.provider", output.getAuthority());
        // The URI path starts with "/fotos/", and removing that prefix leaves the file name under
        // the external files folder, so "/fotos/a.jpg" becomes "a.jpg".
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                output.getPath().substring("/fotos/".length())).toPath(), picture(Color.GRAY));
        // The result carries no data intent, so the app must read the picture from the file it
        // named in EXTRA_OUTPUT.
        shadowOf(upload.get()).receiveResult(asked, Activity.RESULT_OK, null);
        upload.resume();
    }

    /** In the mailbox, opens the generic request's row, chooses the document and starts. */
    private static ActivityController<SubidaGenericaActivity> chosen(View mailbox, String document) throws Exception {
        // The camera has to be registered before the row is opened, because the upload screen is
        // started by openRow.
        hasACamera();
        cameraApp();
        ActivityController<SubidaGenericaActivity> upload = openRow(mailbox, ROW, SubidaGenericaActivity.class);
        // the row reads as its own request
        assertTrue(texts(mailbox).contains("Adjunta un documento que acredite tus ingresos"));
        waitFor(() -> withText(content(upload), document) != null);
        tap(withText(content(upload), document));
        press(content(upload), "COMENZAR");
        waitFor(() -> withText(content(upload), "Hacer foto") != null);
        return upload;
    }

    /**
     * Wraps press's checked InterruptedException so the helper can be called inside Runnable
     * lambdas, which cannot throw it.
     */
    private static void pressButton(ActivityController<SubidaGenericaActivity> upload, String text) {
        try {
            press(content(upload), text);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog's option with that id, pressed. */
    private static void option(int id) {
        try {
            // The latest dialog is the one the press just before this call opened.
            tap(ShadowDialog.getLatestDialog().findViewById(id));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The image at that position of the edition grid, pressed, and then its "Editar" button: the options. */
    private static void editImage(ActivityController<SubidaGenericaActivity> upload, int position) throws Exception {
        // A one-element array lets the lambda store the view holder it finds, because a lambda can
        // only capture effectively final locals; the wait ends only when the grid exists and the
        // holder at that position is laid out.
        RecyclerView.ViewHolder[] image = new RecyclerView.ViewHolder[1];
        waitFor(() -> content(upload).findViewById(R.id.rv_listado) != null && (image[0] = ((RecyclerView) content(upload)
                .findViewById(R.id.rv_listado)).findViewHolderForAdapterPosition(position)) != null);
        tap(image[0].itemView);
        // The "Editar" button is tapped only once it exists and is enabled after the image was
        // selected.
        waitFor(() -> content(upload).findViewById(R.id.boton_editar) != null && content(upload).findViewById(R.id.boton_editar).isEnabled());
        tap(content(upload).findViewById(R.id.boton_editar));
    }

    private BankState.PendingRequest request() {
        // get() throws NoSuchElementException if the first customer has no request with id SD0003.
        return bank.state().customers.get(0).requests.stream().filter(r -> r.id.equals("SD0003")).findFirst().get();
    }

    /** The uploads the bank received and its answers, in order. */
    private String uploads() {
        StringBuilder all = new StringBuilder();
        // The filter keeps only commands starting with "Upload", which covers both "Upload" and
        // "UploadMultipart"; each entry is written as "command result | ", for example
        // "UploadMultipart 200 | ".
        bank.requestLog().stream().filter(r -> r.command != null && r.command.startsWith("Upload")).forEach(r -> all.append(r.command).append(' ')
                .append(r.resultado).append(" | "));
        return all.toString();
    }

    /** Width and height of a PNG (its IHDR). */
    private static String size(byte[] png) {
        // A PNG starts with an 8-byte signature, a 4-byte chunk length and the 4-byte IHDR type,
        // so the width is at offset 16 and the height at offset 20, both big-endian, which is
        // ByteBuffer's default order.
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(png, 16, 8);
        return header.getInt() + "x" + header.getInt();
    }

    @Test
    public void twoPhotosOneRotatedOneDeletedGoInOneMultipartUploadUnderTheTotalLimit() throws Exception {
        Toolbar overview = SignatureJobTest.overviewToolbar(bank);
        View mailbox = SignatureJobTest.openMailbox(overview);
        ActivityController<SubidaGenericaActivity> upload = chosen(mailbox, "Certificado de la empresa");

        // The first photo is taken from the main button; the second goes through the edit grid's
        // "+ Añadir" and the dialog's take-photo option.
        photograph(upload, () -> pressButton(upload, "Hacer foto"));
        pressButton(upload, "Editar");
        waitFor(() -> withText(content(upload), "+ Añadir") != null);
        photograph(upload, () -> {
            pressButton(upload, "+ Añadir");
            option(R.id.seccionHacerFoto);
        });

        // the first photo turned, the second deleted
        editImage(upload, 0);
        // The drawable is kept from before the rotation so that the wait can tell the turned
        // picture apart from it.
        Drawable unturned = ((ImageView) content(upload).findViewById(R.id.iv_imagen)).getDrawable();
        option(R.id.seccionRotar);
        // the turned picture loaded (while it loads, the view holds no picture)
        waitFor(() -> ((ImageView) content(upload).findViewById(R.id.iv_imagen)).getDrawable() != null
                && ((ImageView) content(upload).findViewById(R.id.iv_imagen)).getDrawable() != unturned);
        // Going back leaves the image's edit view before the next image is opened.
        upload.get().onBackPressed();
        editImage(upload, 1);
        option(R.id.seccionEliminar);
        upload.get().onBackPressed();

        waitFor(() -> withText(content(upload), "Enviar") != null && withText(content(upload), "Enviar").isEnabled());
        // the upload screen lists the photo kept, not the one deleted
        assertEquals(1, ((RecyclerView) content(upload).findViewById(R.id.subida_imagenes)).getAdapter().getItemCount());
        pressButton(upload, "Enviar");
        waitFor(() -> texts(content(upload)).contains("Documentación recibida"));

        BankState.PendingRequest request = request();
        // Exactly one multipart upload answered 200, and no single-file upload took place.
        assertEquals("UploadMultipart 200 | ", uploads());
        assertEquals("PENDIENTE_VALIDAR", request.state);
        assertEquals("CERTIFICADO_EMPRESA", request.subtype);
        assertEquals(1, request.files.size());
        assertTrue(request.files.get(0).multipart);
        assertEquals("ITEM1.jpg", request.files.get(0).name);
        // the 700x500 picture arrives turned, taller than wide in its own proportions (5:7), not stretched
        String[] size = size(request.files.get(0).content).split("x");
        assertTrue(size[0] + "x" + size[1], Integer.parseInt(size[1]) > Integer.parseInt(size[0]));
        // After the turn, width/height should be 500/700, about 0.714; the 0.01 tolerance allows
        // for rounding in scaling.
        assertEquals(size[0] + "x" + size[1], 500.0 / 700, Double.parseDouble(size[0]) / Integer.parseInt(size[1]), 0.01);
        pressButton(upload, "Finalizar");
        // Finishing should take the request off the mailbox as handed in.
        assertHandedIn(overview, mailbox, ROW);
    }

    @Test
    public void theScreenTurnedBeforeADocumentIsChosenTheUploadStillStarts() throws Exception {
        View mailbox = SignatureJobTest.openMailbox(SignatureJobTest.overviewToolbar(bank));
        hasACamera();
        cameraApp();
        ActivityController<SubidaGenericaActivity> upload = openRow(mailbox, ROW, SubidaGenericaActivity.class);
        waitFor(() -> withText(content(upload), "Certificado de la empresa") != null);
        // Recreating the activity, as a screen rotation does, must leave the document list shown
        // again and the flow still able to start.
        upload.recreate();
        waitFor(() -> withText(content(upload), "Certificado de la empresa") != null);
        tap(withText(content(upload), "Certificado de la empresa"));
        press(content(upload), "COMENZAR");
        waitFor(() -> withText(content(upload), "Hacer foto") != null);
    }

    @Test
    public void overTheTotalLimitFilesGoOneByOneAndAFileOverTheBanksLimitIsRefused() throws Exception {
        // With both limits at 100 bytes, the photo is over the total limit, so it is sent on its
        // own, and also over the per-file limit, so the bank refuses it.
        request().maxTotalBytes = 100;
        request().maxFileBytes = 100;
        ActivityController<SubidaGenericaActivity> upload = chosen(SignatureJobTest.openMailbox(
                SignatureJobTest.overviewToolbar(bank)), "Declaración de la renta");

        photograph(upload, () -> pressButton(upload, "Hacer foto"));
        waitFor(() -> withText(content(upload), "Enviar") != null && withText(content(upload), "Enviar").isEnabled());
        pressButton(upload, "Enviar");

        // the bank refuses the file: the error screen, nothing kept, the request still pending
        waitFor(() -> texts(content(upload)).contains("No hemos podido enviar la documentación"));
        // The only upload is a single-file one answered 413; no multipart upload was tried.
        assertTrue(uploads(), uploads().startsWith("Upload 413") && !uploads().contains("UploadMultipart"));
        // After a refused upload, the command that links the documentation must never be sent.
        assertTrue(bank.requestLog().stream().noneMatch(r -> "FirmaDiferidaAsociarDocumentacion".equals(r.command)));
        assertTrue(request().files.isEmpty());
        // The state stays PENDIENTE, not the PENDIENTE_VALIDAR a successful send produces.
        assertEquals("PENDIENTE", request().state);
    }
}
