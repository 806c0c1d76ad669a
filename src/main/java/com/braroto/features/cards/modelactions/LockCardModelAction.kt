/*
 * Asks the server to lock a card, sending the card, reason, duplicate and notes fields of a
 * LockCardRequest as text parameters. execute fills params after initParams and then calls
 * sendRequest. The reply comes back through onSuccess, which parses it into a CardPinModel, or
 * through onError. Both log a CmdBloqueoTarjetas analytics event with the outcome before they call
 * the listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.LockCardRequest
import com.elroro.core.listeners.DefaultModelListener
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class LockCardModelAction (private val lockCardRequest: LockCardRequest,
                           val listener: DefaultModelListener<CardPinModel>) : ModelAction(){

    init {
        // The server command is set at construction. The analytics event name used below is a
        // separate literal and is not built from it.
        commandName = "BloqueoTarjetas"
    }

    companion object {
        const val PRIVATE_LOG_TAG = "LockCardModelAction"

        // General
        const val PARAM_TARJETA = "TARJETA"
        const val PARAM_MOTIVO = "MOTIVO"
        const val PARAM_DUPLICADO = "DUPLICADO"
        const val PARAM_NOTAS = "NOTAS"
    }

    override fun execute(){
        initParams()

        var param = lockCardRequest.tarjeta

        var key = KString(PARAM_TARJETA)
        var value = KString(param)
        params.put(key, value)

        param = lockCardRequest.motivo

        key = KString(PARAM_MOTIVO)
        value = KString(param)
        params.put(key, value)

        // All four values are put exactly as the request holds them, with no check for empty text.
        param = lockCardRequest.duplicado

        key = KString(PARAM_DUPLICADO)
        value = KString(param)
        params.put(key, value)

        param = lockCardRequest.notas

        key = KString(PARAM_NOTAS)
        value = KString(param)
        params.put(key, value)

        sendRequest()
    }

    override fun onSuccess(ht : Hashtable<String, Any>){

        try{
            // If fromHashtable or the listener's success handler throws, the catch logs a failure
            // and reports EXIT_ACTION with an empty table instead of the reply.
            val card: CardPinModel =  CardPinModel()
            card.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdBloqueoTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(card)
        }catch (e : Exception){
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdBloqueoTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht : Hashtable<String, Any>, actionToBeDone : ModelAction.Acciones){
        val text = "Ha habido un error => $actionToBeDone"
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdBloqueoTarjetas", AnalyticsEvents.getParamResultadoOperacionOk(false))
        // The error table and the action reach the listener unchanged.
        listener.onErrorProcessData(ht, actionToBeDone)
    }

}
