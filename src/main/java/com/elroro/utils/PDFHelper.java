/*
 * Writes PDF bytes to a file in the app's external files directory, then opens it in a viewer or
 * shares it through an ACTION_SEND chooser. Before opening, showPDF compares available memory
 * against the system threshold and may ask the user first. verPdf builds a content URI (SDK 24+)
 * or a file URI and launches a view intent. If no viewer exists, it sends the user to a store page
 * instead. Every failure ends in the same warning dialog.
 */
package com.elroro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.nomasystems.util.NomaLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Clase helper para mostrar documentos en PDF
 * 
 */
public class PDFHelper {
    /**
     * Default file name shared by removePDF, sharePDF and showPDF, so each write replaces the
     * previous file with this name.
     */
    public static String MAIL_FILE = "correo_am.pdf";

    public static String LOG_TAG = "PDF_HELPER";
    /**
     * Hosts dialogs and starts activities; FileProvider URIs are also resolved against its package
     * name.
     */
    private Activity mActivity;
    /**
     * Holds the last intent built by verPdf or sharePDF; each call overwrites it.
     */
    private Intent intent;

    /** 20 Mg. **/
    public static final long FREE_MEMORY_WARNING = 20000000;

    public PDFHelper(final Activity act) {
        mActivity = act;
    }

    /**
     * Static entry point that lets the anonymous dialog callback in showPDF reach the private
     * verPdf.
     */
    public static void openPdf(final PDFHelper pdfHlp, final File file) {
        pdfHlp.verPdf(file);
    }

    /**
     * Strings come from the application context, but the dialog is shown on the held activity.
     */
    private void showPdfOpenError() {
        final String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_Warning);
        final String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_PDFOpenError);
        DialogUtils.showSimpleStandardDialog(mActivity, title, message, 0, null);
    }

    private void verPdf(final File file) {
        // Stays true only when ActivityNotFoundException is thrown; any other exception already
        // shows a dialog and clears it, so only the missing-viewer case falls through to the
        // store.
        boolean launchError = true;
        Uri uri;
        // From SDK 24 a content URI from the FileProvider with authority "<package>.provider" is
        // needed, because file URIs cannot be handed to other apps; older versions use a plain
        // file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Grants the receiving viewer read access to the content URI; without it the viewer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            NomaLog.debug("PDFHelper", "verPdf -- launching activity");
            mActivity.startActivity(intent);
            launchError = false;
        } catch (final ActivityNotFoundException e) {
            // No hay aplicacion que soporte PDF, se llama a la tienda
        } catch (Exception e) {
            NomaLog.warning(LOG_TAG, "verPdf", e);
            final String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_Warning);
            final String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
                    .getString(R.string.messages_PDFOpenError);
            DialogUtils.showSimpleStandardDialog(mActivity, title, message, 0, null);
            launchError = false;
        }

        if (launchError) {

            try {
                // Started from the application context rather than the activity, which is why
                // FLAG_ACTIVITY_NEW_TASK is required here.
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                        Uri.parse("market://details?id=com.adobe.reader"));
                CoreIntegrator.getCoreIntegration().getApplicationContext().startActivity(goToMarket);
            } catch (Exception e) {
                NomaLog.warning(LOG_TAG, "verPdf", e);
                final String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_Warning);
                final String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
                        .getString(R.string.messages_PDFOpenError);
                DialogUtils.showSimpleStandardDialog(mActivity, title, message, 0, null);
            }
        }
    }

    /**
     * Borrar PDF
     */
    public void removePDF() {
        final String storagePath = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
        final File previousMailFile = new File(storagePath, MAIL_FILE);
        // The boolean result of delete is ignored, so a missing file is skipped without notice.
        previousMailFile.delete();
    }

    /**
     * Compartir pdf
     * 
     * @param response
     */
    public void sharePDF(final byte[] response) {
        final FileOutputStream out;
        
        final String storagePath = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
        final File myFile = new File(storagePath, MAIL_FILE);

        final Uri uri;

        try {
            // Opening the stream truncates any earlier file; the inner finally closes it even when
            // write fails.
            out = new FileOutputStream(myFile);
            try {
                out.write(response);
                out.flush();
            } finally {
                out.close();
            }

            // The chooser is only prepared once the file is confirmed on disk; otherwise the error
            // dialog is shown and nothing is shared.
            if (myFile.exists()) {
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", myFile);
                } else {
                    uri = Uri.fromFile(myFile);
                }

                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("application/pdf");
            }
            else {
                showPdfOpenError();
                return;
            }

        } catch (final FileNotFoundException e) {
            NomaLog.warning(LOG_TAG, "FileNotFoundException saving file", e);
            showPdfOpenError();
            return;
        } catch (final IOException e) {
            NomaLog.warning(LOG_TAG, "IOException saving file", e);
            showPdfOpenError();
            return;
        }

        try {
            // The chooser title comes from resources; any failure to start it shows the generic
            // error dialog.
            mActivity.startActivity(Intent.createChooser(intent, CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_share_pdf)));
        } catch (Exception e) {
            showPdfOpenError();
        }

    }

    /**
     * Mostrar Pdf
     * 
     * @param response
     */
    public void showPDF(final byte[] response) {
        // Shortcut that always writes to MAIL_FILE.
        showPDFOnDownload(response, MAIL_FILE);
    }

    /**
     * Mostrar Pdf en un nombre de fichero especificado (nombre incluyendo la extensión '.pdf')
     *
     * @param response
     * @param fileName
     */
    public void showPDFOnDownload(final byte[] response, final String fileName) {

        // fileName is resolved inside the external files directory and must carry its own ".pdf"
        // extension.
        final String storagePath = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
        final File myFileNamed = new File(storagePath, fileName);

        showPDF(response, myFileNamed);
    }
    
    /**
     * Mostrar Pdf
     * 
     * @param response
     * @param myFile imprime pdf guardando en un fichero a parte
     */
    private void showPDF(final byte[] response, final File myFile) {

        NomaLog.debug("PDFHelper", "showPDF -- start");
        final FileOutputStream out;
        // Memory info is read before the file is written, so the check below reflects the state
        // before the write.
        final ActivityManager activityManager = (ActivityManager) this.mActivity.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        try {

            out = new FileOutputStream(myFile);
            try {
                out.write(response);
                out.flush();
            } finally {
                out.close();
            }
            if (myFile.exists()) {

                // Example: availMem 150000000 and threshold 140000000 give diff 10000000, which is
                // below FREE_MEMORY_WARNING (20000000), so the user is asked before opening.
                final long diffMem = memoryInfo.availMem - memoryInfo.threshold;
                final boolean conditionMem = (diffMem < FREE_MEMORY_WARNING);
                NomaLog.debug(LOG_TAG, "Avail [ " + memoryInfo.availMem + " ] - threshold [ " + memoryInfo.threshold + " ] = diff [ " + diffMem
                        + " ] < 20000000 => [ " + conditionMem + " ]");
                if (conditionMem) {
                    final String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_Warning);
                    final String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
                            .getString(R.string.messages_PDFAlertMemory);
                    // The PDF opens only if the user confirms; on cancel the written file stays on
                    // disk.
                    DialogUtils.showSimpleAskActionDialog(mActivity, title, message, new DialogUtils.DialogOkCancelAcceptor() {

                        @Override
                        public void onDialogPress(final boolean enable) {
                            if (enable) {
                                openPdf(PDFHelper.this, myFile);
                            }
                        }
                    });

                } else {
                    // Enough headroom, so the viewer is launched without asking.
                    verPdf(myFile);
                }
            } else {
                showPdfOpenError();
            }
        } catch (final FileNotFoundException e) {
            NomaLog.warning(LOG_TAG, "FileNotFoundException saving file", e);
            showPdfOpenError();
        } catch (final IOException e) {
            NomaLog.warning(LOG_TAG, "IOException saving file", e);
            showPdfOpenError();
        }
    }

}
