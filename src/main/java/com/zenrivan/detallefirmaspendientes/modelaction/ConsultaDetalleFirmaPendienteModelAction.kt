package com.zenrivan.detallefirmaspendientes.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.zenrivan.BuzonIntegrator
import com.zenrivan.utils.BuzonFC
import com.zenrivan.vo.DetalleFirmaPendienteVO
import com.elroro.coreutils.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener

import java.util.Hashtable

/**
 * ModeAction ya que la llamada FirmaDiferidaConsultaSolicitudFirma es para obtener el detalle de una solicitud de firma pendiente
 */
class ConsultaDetalleFirmaPendienteModelAction(private val apiID: String,
                                               private val listener: ResultWithTitleAndObjectModelActionListener): ModelAction() {

    init {
        // Set once at construction, so it is in place before execute runs.
        commandName = "FirmaDiferidaConsultaSolicitudFirma"
    }

    /**
     * Envío de eventos informativo
     */
    private fun registrarEvento(exito:Boolean) {
        val detallesEvento = Hashtable<String, Any?>()

        // Only the outcome, OK or KO, is sent with the event.
        detallesEvento[BuzonFC.P_RESULTADO_OPERACION] = if (exito) BuzonFC.V_OK else BuzonFC.V_KO

        CoreUtils.registrarEvento(BuzonFC.EV_CONSULTA_DETALLE_SOLICITUD_FIRMA, detallesEvento)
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

    /**
     * The success event is recorded before the VO is built and handed to the listener.
     */
    override fun onSuccess(data: Hashtable<String, Any>) {

        /* Enviamos el evento informativo */
        registrarEvento(true)

        /* Creamos el VO de tipo DetalleFirmaPendienteVO con la información de data y se pasa al listener como resultado */
        DetalleFirmaPendienteVO(data).let { listener.onSuccessProcessData(it) }

    }

    override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: Acciones?) {

        /* Enviamos el evento informativo */
        registrarEvento(false)

        // Title and text sit inside the nested PANTALLA table; a missing key gives an empty
        // string, never null.
        val defaultLabel = ""
        val errorData: Hashtable<*, *> = ht?.get("PANTALLA") as? Hashtable<*, *> ?: Hashtable<Any, Any>()
        val title: String = errorData["POPUP_TITULO"] as String? ?: defaultLabel
        val msg: String = errorData["POPUP_TEXTO"] as String? ?: defaultLabel

        // The PANTALLA table, not the whole response, goes to the listener as error data.
        listener.onErrorProcessData(title, msg, errorData, actionShouldBeDone)
    }

}
