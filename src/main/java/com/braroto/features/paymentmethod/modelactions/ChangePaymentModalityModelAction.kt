/*
 * Wraps one change of payment modality as a network command. The constructor names the command,
 * execute fills the parameters from the request and sends it, and the server's reply arrives at
 * onSuccess or onError. Each path logs a result event to analytics before it calls the listener.
 */
package com.braroto.features.paymentmethod.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.paymentmethod.models.ChangePaymentMethodRequest
import com.braroto.features.paymentmethod.models.ChangePaymentResponse
import com.elroro.core.listeners.DefaultModelListener
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

/**
 * Sends the "ModalidadPago" command: the card, the new modality key and its value (percentage,
 * amount or months; empty when the modality takes none). The reply's PANTALLA gives the text
 * of the result screen.
 */
class ChangePaymentModalityModelAction(private val request: ChangePaymentMethodRequest,
                                       val listener: DefaultModelListener<ChangePaymentResponse>) : ModelAction() {

    init {
        commandName = "ModalidadPago"
    }

    override fun execute() {
        initParams()
        params[KString(ChangePaymentMethodRequest.TARJETA)] = KString(request.tarjeta)
        params[KString(ChangePaymentMethodRequest.MODALIDAD)] = KString(request.modalidad)
        // A null value is sent as an empty string, so the VALOR key is always present in the
        // request.
        params[KString(ChangePaymentMethodRequest.VALOR)] = KString(request.valor ?: "")
        sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        // Any exception raised while parsing, logging or in the listener's success handler is
        // caught and reported as an error with empty data and EXIT_ACTION.
        try {
            val response = ChangePaymentResponse()
            response.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(response)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    /**
     * A server-side error passes the reply's data and its suggested action to the listener
     * unchanged.
     */
    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdModalidadPago", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(ht, actionToBeDone)
    }
}
