/*
 * Adds a case file with two documents to the stubbed bank and opens it from its mailbox row. It
 * then checks the documents screen: its title, the two document names, the query sent for them,
 * the PDF produced when one is tapped, and the back arrow. A second test builds the case-file
 * value object directly from a table holding only the case number.
 */
package com.zenrivan.e_correspondencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.waitFor;
import static com.braroto.AppUnderTest.tap;
import static com.zenrivan.detallefirmaspendientes.SignatureJobTest.openMailbox;
import static com.zenrivan.detallefirmaspendientes.SignatureJobTest.overviewToolbar;
import static com.zenrivan.detallefirmaspendientes.SignatureJobTest.shown;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braroto.AppUnderTest;
import com.zenrivan.R;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import stubs.bank.BankState;

/** The documents of a case file, opened from its row in the mailbox, and one of them as a PDF. */
@RunWith(RobolectricTestRunner.class)
public class CaseFileDocumentsJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void aCaseFilesRowShowsItsDocumentsAndOpensOne() throws Exception {
        BankState.CaseFile claim = new BankState.CaseFile();
        claim.nuc = "EXP0001";
        claim.type = "Reclamación";
        claim.text = "Cargo no reconocido en su tarjeta de débito";
        claim.documents.addAll(List.of("Escrito de reclamación", "Respuesta del banco"));
        // The case file is added to the first customer before logging in, so the mailbox loaded
        // after login lists it.
        bank.state().customers.get(0).caseFiles.add(claim);

        View content = openMailbox(overviewToolbar(bank));
        waitFor(() -> shown(content, "Reclamación") != null);

        tap(((RecyclerView) content.findViewById(R.id.rv_correspondencia)).findContainingItemView(shown(content, "Reclamación")));

        DocumentosExpedientesActivity screen = next(DocumentosExpedientesActivity.class);
        assertEquals("Reclamación", String.valueOf(screen.getSupportActionBar().getTitle()));
        View documents = screen.findViewById(android.R.id.content);
        waitFor(() -> shown(documents, "Escrito de reclamación") != null && shown(documents, "Respuesta del banco") != null);
        // The bank's request log must hold a documents query whose NUC_EXP is this case file's
        // number; String.valueOf lets a missing parameter compare as "null" instead of throwing.
        waitFor(() -> bank.requestLog().stream().anyMatch(r -> "ConsultaDocumentosExpediente".equals(r.command)
                && "EXP0001".equals(String.valueOf(r.params.get("NUC_EXP")))));

        // a tapped document comes from the bank as a PDF and is offered to the apps that take one
        tap(((View) shown(documents, "Respuesta del banco").getParent()));
        // A one-slot array lets the lambda keep the intent it pulls; each evaluation takes the
        // next started activity, so any start that is not a chooser is passed over.
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is read from the external files directory under the URI's last segment.
        // ISO-8859-1 maps each byte to one char, so the PDF's bytes survive the conversion for the
        // prefix and text checks.
        String saved = new String(Files.readAllBytes(new File(screen.getExternalFilesDir(null), pdf.getLastPathSegment()).toPath()), "ISO-8859-1");
        assertTrue(saved, saved.startsWith("%PDF") && saved.contains("Respuesta del banco"));

        // its back arrow returns to the mailbox
        String up = screen.getString(androidx.appcompat.R.string.abc_action_bar_up_description);
        // The up button is found by its content description, the string the toolbar's navigation
        // button carries, and then tapped.
        tap(AppUnderTest.find(screen.getWindow().getDecorView(), view -> up.contentEquals(String.valueOf(view.getContentDescription()))));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCaseFileWithoutANotificationIdIsStillRead() {
        // The Hashtable holds NUC_EXP only, so the notification id key is absent; the assertion
        // expects an empty string for it rather than a failure.
        ECorrespondenciaExpedientesVO claim = new ECorrespondenciaExpedientesVO(new Hashtable<>(Map.of("NUC_EXP", "EXP0001")));

        assertEquals("EXP0001", claim.getNuc());
        assertEquals("", claim.getNotifHashID());
    }
}
