/*
 * Requests the pending-documentation detail for an API_ID with the
 * FirmaDiferidaConsultaSolicitudDocumentacion command. It then hands either the parsed
 * DetalleDocumentacionPendienteVO or the error popup to the listener. execute builds and sends the
 * request, and onSuccess and onError each log an event with the outcome and type before notifying
 * the listener. Unlike the associate action, it sends only API_ID and the optional contract ID,
 * and it logs through CoreIntegrator's integration instead of CoreUtils.
 */
package com.zenrivan.detalledocumentacionpendiente.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleDocumentacionPendienteVO
import com.elroro.CoreIntegrator
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

class ConsultaDetalleDocumentacionPendienteModelAction(
        private val apiID: String,
        private val tipo: String, private val listener: ResultWithTitleAndObjectModelActionListener
) : ModelAction() {

    init {
        commandName = "FirmaDiferidaConsultaSolicitudDocumentacion"
    }

    private fun registrarEvento(exito: Boolean) {
        val htParam = Hashtable<String, String?>()
        htParam[BuzonFC.P_RESULTADO_OPERACION] = if (exito) BuzonFC.V_OK else BuzonFC.V_KO
        htParam[BuzonFC.P_TIPO] = this.tipo
        CoreIntegrator.getCoreIntegration().registrarEvento(BuzonFC.EV_CONSULTA_DETALLE_SOLICITUD_DOCUMENTACION, htParam)
    }

    override fun execute() {
        initParams()
        addParam("API_ID", this.apiID)
        // The contract ID is sent only when the shared integration has one set.
        if (BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null) {
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }
        sendRequest()
    }

    override fun onSuccess(data: Hashtable<String?, Any?>) {
        registrarEvento(true)
        val detalleDocumentacionPendienteVO = DetalleDocumentacionPendienteVO(data)
        listener.onSuccessProcessData(detalleDocumentacionPendienteVO)
    }

    override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: Acciones?) {
        registrarEvento(false)

        // As in the associate action, PANTALLA must be present, and the title and text default to
        // empty strings.
        val ht = ht?.get("PANTALLA") as Hashtable<String, Any>
        listener.onErrorProcessData(ht["POPUP_TITULO"] as String? ?: "", ht["POPUP_TEXTO"] as String? ?: "", ht, actionShouldBeDone)
    }
}
