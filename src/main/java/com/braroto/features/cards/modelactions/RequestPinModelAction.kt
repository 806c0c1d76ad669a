/*
 * Requests a card PIN by sending the card and its CVV2 value, then hands the parsed CardPinModel
 * or the error to the listener. execute fills params and then calls sendRequest. onSuccess and
 * onError each log a CmdSolicitudPinTarjetas analytics event with the outcome before they notify
 * the listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.CardPinRequest
import com.elroro.core.listeners.DefaultModelListener
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class RequestPinModelAction (private val cardPinRequest: CardPinRequest,
                             private val listener: DefaultModelListener<CardPinModel>) : ModelAction(){

    init {
        commandName = "PeticionPinTarjeta"
    }

    companion object {
        const val PRIVATE_LOG_TAG = "PinRequestModelAction"

        // General
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_CVV = "CVV2"

    }

    override fun execute(){
        initParams()

        var param : String? = cardPinRequest.tarjeta
        var key = KString(PARAM_TARJETA)
        var value = KString(param)
        params.put(key, value)

        // The request field ccv2 is sent under the key CVV2.
        param = cardPinRequest.ccv2
        key = KString(PARAM_CVV)
        value = KString(param)
        params.put(key, value)

        sendRequest()
    }

    override fun onSuccess(ht : Hashtable<String, Any>){


        try{
            val card: CardPinModel =  CardPinModel()
            card.fromHashtable(ht)
            // Success is logged only after fromHashtable returns. Any exception, including one
            // from the listener, drops into the catch, which reports EXIT_ACTION with an empty
            // table.
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(card)
        }catch (e : Exception){
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        val text = "Ha habido un error => $actionToBeDone"
        // This uses the same event name as onSuccess, with a false result, and the reply table is
        // passed on unchanged.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdSolicitudPinTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(ht, actionToBeDone)
    }

}
