/*
 * Sends the FirmaDiferidaAsociarDocumentacion command, which attaches a vector of documents to an
 * API_ID of a given type, subtype and document version, and then tells the listener how it went.
 * The caller builds the action and calls execute, which loads the parameters and sends the
 * request. The reply arrives in onSuccess or onError. Both of these first log an event with the
 * outcome and the type. On success, the shared ecorrespondencia held by BuzonIntegrator is also
 * cleared.
 */
package com.zenrivan.detalledocumentacionpendiente.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.AsociarDocumentacionVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable
import java.util.Vector

class AsociarDocumentacionModelAction(
    private val apiID: String, private val tipo: String, private val subTipo: String,
    private val version_documentos: String, private val documentos: Vector<Any>,
    private val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        commandName = "FirmaDiferidaAsociarDocumentacion"
    }

    /**
     * Logs V_OK or V_KO, plus the type, under the associate-documentation event, so success and
     * failure share one event key.
     */
    private fun registrarEvento(exito: Boolean) {
        val htParam = Hashtable<String, String>()
        htParam[BuzonFC.P_RESULTADO_OPERACION] = if (exito) BuzonFC.V_OK else BuzonFC.V_KO
        htParam[BuzonFC.P_TIPO] = this.tipo
        CoreUtils.registrarEvento(BuzonFC.EV_ASOCIAR_DOCUMENTACION_SOLICITUD_DOCUMENTACION, htParam)
    }

    override fun execute() {
        initParams()
        addParam("API_ID", this.apiID)
        addParam("TIPO", this.tipo)
        addParam("SUBTIPO", this.subTipo)
        addParam("VERSION_DOCUMENTOS", this.version_documentos)
        addParam("DOCUMENTOS", this.documentos)
        // ID_CLIENTE_CONTRATO is added only when the shared integration holds a value, so requests
        // without one omit the key entirely.
        if (BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }
        sendRequest()
    }

    override fun onSuccess(data: Hashtable<String, Any>) {
        registrarEvento(true)
        val asociarDocumentacionVO = AsociarDocumentacionVO(data)

        //se borra la eCorrespondencia
        BuzonIntegrator.getBuzonIntegration().ecorrespondencia = null
        listener.onSuccessProcessData(asociarDocumentacionVO)
    }

    override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: Acciones?) {
        registrarEvento(false)
        // The error payload must carry a PANTALLA table. A missing title or text becomes an empty
        // string, and the whole table still goes to the listener.
        val ht = ht?.get("PANTALLA") as Hashtable<String, Any>
        listener.onErrorProcessData(ht["POPUP_TITULO"] as String? ?: "", ht["POPUP_TEXTO"] as String? ?: "", ht, actionShouldBeDone)
    }
}
