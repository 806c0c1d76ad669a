/*
 * Handles each response in a chain of uploads, where position indexes listaPantallas directly from
 * 0. On HTTP 200 it logs an OK event, marks the screen as uploaded, and decrypts and deserializes
 * the response. It then appends a document entry with the returned ID and starts the upload for
 * the next position or, after the last one, associates the documentation. Any failure calls
 * listener.onFinishListener(false) and ends the chain. Other status codes also unmark the screen
 * and then exit or notify the user, depending on the session.
 */
package com.zenrivan.subidadeficheros

import android.widget.Toast
import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.abancanetwork.utils.KUtil
import com.braroto.abancanetwork.utils.http.HttpClientListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.utils.BuzonFC
import com.elroro.coreutils.CoreUtils
import com.elroro.nomasystems.util.NomaLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.util.Hashtable
import java.util.Locale
import uk.co.elvivio.kserializable.KHashtable

/**
 * listener and docType are passed unchanged to each next upload and finally to
 * asociarDocumentacion, so one listener follows the whole chain.
 */
internal class UploadMultipleFileRunningClient(
    private val activity: SubidaDeFicherosBaseActivity,
    private val fileName: String,
    private val position: Int,
    private val data: ByteArray,
    private val serializer: KHashtable,
    private val result: String,
    private val listener: SubidaMultipleFinishListener,
    private val docType: String
) : HttpClientListener {

    override fun finished(statusCode: Int, response: ByteArray?, control: String?) {
        if (statusCode == 200) {
            activity.runOnUiThread {
                val message = Hashtable<String, Any>()
                message[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_OK
                message[BuzonFC.P_DOCUMENTO] = fileName
                message[BuzonFC.P_SOLICITUD] = activity.tipo
                CoreUtils.registrarEvento(
                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                    message
                )
                val resultHt: Map<String, Any?>
                // The control string is parsed from hex before the try block, so an exception here
                // reaches neither the catch nor the listener.
                val resultbytesControl =
                    AESEncryptDecryption.hexStringToByteArray(control)
                try {
                    (activity.infoPantallas.listaPantallas[position]).imgUploaded = true
                    val decrypted =
                        AESEncryptDecryption.decrypt(data, resultbytesControl, response)
                    val bais =
                        ByteArrayInputStream(decrypted)
                    serializer.deserialize(DataInputStream(bais))
                    resultHt = KUtil.deserialize(serializer)
                    // Entries are only appended here, with secuencia used as is and the screen's
                    // eliminar flag passed along; same-type entries are not removed as they are in
                    // the single-file client.
                    activity.infoPantallas.vectorDocumentos.add(
                        activity.infoPantallas.toKHashtable(
                            result,
                            activity.infoPantallas.listaPantallas[position]?.tipo!!, resultHt["ID"]
                                    as String,
                            activity.infoPantallas.listaPantallas[position]?.secuencia.toString(), activity.infoPantallas.listaPantallas[position].eliminar
                        )
                    )
                    // With 3 screens, positions 0 and 1 each start the upload for the next
                    // position, whose tipo is lowercased with the default locale. Position 2 calls
                    // asociarDocumentacion.
                    if (position < activity.infoPantallas.listaPantallas.size - 1) {
                        activity.uploadMultipleFile(
                            activity.infoPantallas.listaPantallas[position + 1]?.tipo!!
                                .lowercase(Locale.getDefault()), position + 1,
                            listener, docType
                        )
                    } else {
                        activity.asociarDocumentacion(listener, docType)
                    }
                } catch (e: Exception) {
                    // Decryption, deserialization, a missing "ID" or a null tipo all land here;
                    // the listener is told of the failure, and the toast shows the exception
                    // message.
                    listener.onFinishListener(false)
                    Toast.makeText(
                        activity,
                        "Crypto Exception " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            activity.runOnUiThread {
                // The listener is notified before the screen is unmarked and the KO event is
                // logged.
                listener.onFinishListener(false)
                activity.infoPantallas.listaPantallas.get(position)?.imgUploaded = false
                val message = Hashtable<String, Any>()
                message[BuzonFC.P_RESULTADO_OPERACION] = BuzonFC.V_KO
                message[BuzonFC.P_DOCUMENTO] = fileName
                message[BuzonFC.P_SOLICITUD] = activity.tipo
                CoreUtils.registrarEvento(
                    BuzonFC.EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION,
                    message
                )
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
