/*
 * Handles the response to a single-file upload for the activity's current step, where actualStep
 * is 1-based and indexes listaPantallas as actualStep - 1. On HTTP 200 it logs an OK event and
 * marks the screen as uploaded. It then decrypts and deserializes the response and replaces any
 * stored document of the same type with a new entry that carries the returned ID. After that it
 * either associates the documentation or advances to the next step. Any exception in that path
 * unmarks the screen and shows a toast. Other status codes unmark the screen, log a KO event, and
 * then either exit or show a toast, depending on whether the session is ready.
 */
package com.zenrivan.subidadeficheros

import android.widget.Toast
import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.http.HttpClientListener
import com.zenrivan.utils.BuzonFC
import com.elroro.coreutils.CoreUtils
import com.elroro.nomasystems.util.NomaLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.util.Hashtable
import uk.co.elvivio.kserializable.KHashtable

/**
 * data is the first argument to decrypt, together with the control bytes; result is handed to
 * toKHashtable for the new document entry.
 */
internal class UploadFileRunningClient(
    private val activity: SubidaDeFicherosBaseActivity,
    private val fileName: String,
    private val data: ByteArray,
    private val serializer: KHashtable,
    private val result: String
) : HttpClientListener {

    override fun finished(statusCode: Int, response: ByteArray?, control: String?) {
        if (statusCode == 200) {
            // All activity state, the wait indicator and the Toasts are touched inside
            // runOnUiThread, not on the thread that calls finished.
            activity.runOnUiThread {
                activity.stopWaiting()
                val message = Hashtable<String, Any>()
                message[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                message[BuzonFC.P_DOCUMENTO] = fileName
                message[BuzonFC.P_SOLICITUD] = activity.tipo
                CoreUtils.registrarEvento(
                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                    message
                )
                val resultHt: Map<String, Any?>
                // The control string is parsed from hex outside the try block, so an exception
                // here is not handled by the catch below.
                val resultbytesControl =
                    AESEncryptDecryption.hexStringToByteArray(control)
                try {
                    (activity.infoPantallas.listaPantallas[activity.actualStep - 1]).imgUploaded =
                        true
                    val decrypted =
                        AESEncryptDecryption.decrypt(data, resultbytesControl, response)
                    val bais =
                        ByteArrayInputStream(decrypted)
                    serializer.deserialize(DataInputStream(bais))
                    resultHt = KUtil.deserialize(serializer)

                    // Borrar documentos con el mismo tipo a tratar
                    val documentos = activity.infoPantallas.vectorDocumentos.iterator()
                    // Iterator.remove drops every entry whose "TIPO" matches the current screen's
                    // tipo without invalidating the loop, so re-uploading a step leaves one entry
                    // for that type.
                    while (documentos.hasNext()) {
                        val documento = documentos.next()
                        (documento as Hashtable<*, *>)
                        if (documento.get("TIPO") == activity.infoPantallas.listaPantallas[activity.actualStep - 1]?.tipo) {
                            documentos.remove()
                        }
                    }

                    // A secuencia of 0 falls back to the step number; for example, step 2 with
                    // secuencia 0 stores "2", and secuencia 5 stores "5". A missing or non-String
                    // "ID" throws here and is caught below.
                    activity.infoPantallas.vectorDocumentos.add(
                        activity.infoPantallas.toKHashtable(result, activity.infoPantallas.listaPantallas.get(activity.actualStep - 1)?.tipo!!, resultHt.get("ID")
                                as String, if ((activity.infoPantallas.listaPantallas.get(activity.actualStep - 1)?.secuencia == 0)) activity
                            .actualStep.toString() else activity.infoPantallas.listaPantallas.get(activity.actualStep - 1)?.secuencia.toString()
                    )
                    )
                    // With 4 screens, the upload at actualStep 3 (index 2) triggers association,
                    // and earlier steps call pulsadoNext instead.
                    if (activity.actualStep == activity.infoPantallas.listaPantallas.size - 1) {
                        // No listener is passed, and the subtipo comes from the first pending
                        // document; an empty or null list throws here and goes to the catch.
                        activity.asociarDocumentacion(
                            null,
                            activity.detallesDocumentacionPendiente?.listadoDocumentos?.get(0)?.subtipo!!
                        )
                    } else {
                        activity.pulsadoNext()
                    }
                } catch (e: Exception) {
                    // Se desmarca la pantalla y se avisa al usuario del error
                    activity.infoPantallas.listaPantallas[activity.actualStep - 1]?.imgUploaded = false
                    NomaLog.error(SubidaDeFicherosBaseActivity.LOG_TAG, "Error enviando documento")
                    Toast.makeText(
                        activity, "Error subiendo fichero", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            activity.runOnUiThread {
                activity.stopWaiting()
                // This branch clears the uploaded mark that the success branch would have set.
                activity.infoPantallas.listaPantallas[activity.actualStep - 1]?.imgUploaded = false
                val message = Hashtable<String, Any>()
                message[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                message[BuzonFC.P_DOCUMENTO] = fileName
                message[BuzonFC.P_SOLICITUD] = activity.tipo
                CoreUtils.registrarEvento(
                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                    message
                )
                // When the session cannot run, the activity exits without a toast; otherwise the
                // failure is logged and the user is told.
                if (!CoreUtils.isSessionReadyToRun(activity)) {
                    activity.exitActivity()
                } else {
                    CoreUtils.crashLyticsLog("Enviando documento")
                    NomaLog.error(SubidaDeFicherosBaseActivity.LOG_TAG, "Error enviando documento")
                    Toast.makeText(
                        activity, "Error subiendo fichero", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
