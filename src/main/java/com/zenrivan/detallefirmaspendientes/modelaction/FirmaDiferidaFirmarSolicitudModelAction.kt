package com.zenrivan.detallefirmaspendientes.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

/**
 * ModelAction de la llamada FirmaDiferidaFirmarSolicitud para firmar una solicitud de firma pendiente
 */
class FirmaDiferidaFirmarSolicitudModelAction (private val apiID: String,
                                               private val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    init {
        commandName = "FirmaDiferidaFirmarSolicitud"
    }

    /**
     * Envío de eventos informativo
     */
    private fun registrarEvento(exito:Boolean) {
        val detallesEvento = Hashtable<String, Any?>()
        // Only the outcome, OK or KO, is sent with the event.
        detallesEvento[BuzonFC.P_RESULTADO_OPERACION] = if (exito) BuzonFC.V_OK else BuzonFC.V_KO

        CoreUtils.registrarEvento(BuzonFC.EV_FIRMAR_DETALLE_SOLICITUD_FIRMA, detallesEvento)
    }

    override fun execute() {
        initParams()
        addParam("API_ID", apiID)
        // ID_CLIENTE_CONTRATO is sent only when the integration holds one; otherwise the request
        // carries API_ID alone.
        if (BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato != null){
            addParam("ID_CLIENTE_CONTRATO", BuzonIntegrator.getBuzonIntegration().empresasIdClienteContrato)
        }
        sendRequest()
    }

    override fun onSuccess(data: Hashtable<String, Any>) {

        /* Enviamos el evento informativo */
        registrarEvento(true)

        /* Creamos el VO de tipo ResultadoFirmaDiferidaFirmarVO con la información de data y se pasa al listener como resultado */
        ResultadoFirmaDiferidaFirmarVO(data).let { listener.onSuccessProcessData(it) }

    }

    override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: Acciones?) {

        /* Enviamos el evento informativo */
        registrarEvento(false)

        // Unlike the detail query, title and text are read from the top level of ht; a null ht or
        // a missing key gives an empty string.
        val title = ht?.get("POPUP_TITULO") as String? ?: ""
        val msg = ht?.get("POPUP_TEXTO") as String? ?: ""

        // The full response table goes to the listener, and it may be null.
        listener.onErrorProcessData(title, msg, ht, actionShouldBeDone)

    }
}
