/*
 * Sends one card-limit change to the server and turns the reply into a CardPinModel for the
 * caller's listener. The constructor sets the command name, and execute copies every field of the
 * ChangeCardLimitRequest into params under its own key before calling sendRequest. The reply comes
 * back through onSuccess or onError. Each of these logs a CmdLimiteEnCajeros analytics event with
 * the outcome before it calls the listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.elroro.core.listeners.DefaultModelListener
import uk.co.elvivio.kserializable.KString
import java.util.Hashtable

class ChangeCardLimitModelAction (private val changeLimitsRequest: ChangeCardLimitRequest,
                                  val listener: DefaultModelListener<CardPinModel>) : ModelAction(){

    init {
        // The command name is set once at construction, so it is already in place when execute
        // builds and sends the request.
        commandName = "LimiteEnCajeros"
    }

    companion object {
        const val PRIVATE_LOG_TAG = "ChangeCardLimitModelAction"

        // General
        const val PARAM_TARJETA = "TARJETA"
        /**
         * These are the keys for the three text limits. Each one has a matching _CENTIMOS key
         * below, and both are sent in the same request.
         */
        const val PARAM_LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
        const val PARAM_LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
        const val PARAM_LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
        const val PARAM_LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
        const val PARAM_LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
        const val PARAM_LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"

    }

    override fun execute(){

        // initParams runs before any put, and sendRequest runs only after all seven entries have
        // been added. Any new parameter must be put between the two.
        initParams()

        var param = changeLimitsRequest.tarjeta

        var key = KString(PARAM_TARJETA)
        var value = KString(param)
        params.put(key, value)

        param = changeLimitsRequest.limite_dia_internet

        key = KString(PARAM_LIMITE_DIA_INTERNET)
        value = KString(param)
        params.put(key, value)

        param = changeLimitsRequest.limite_dia_cajero

        key = KString(PARAM_LIMITE_DIA_CAJERO)
        value = KString(param)
        params.put(key, value)

        param = changeLimitsRequest.limite_dia_compras

        key = KString(PARAM_LIMITE_DIA_COMPRAS)
        value = KString(param)
        params.put(key, value)

        // The numeric fields are sent as their decimal text, so a value of 2550 is sent as "2550".
        var intParam = changeLimitsRequest.limite_dia_internet_centimos.toString()

        key = KString(PARAM_LIMITE_DIA_INTERNET_CENTIMOS)
        value = KString(intParam)
        params.put(key, value)

        intParam = changeLimitsRequest.limite_dia_cajero_centimos.toString()

        key = KString(PARAM_LIMITE_DIA_CAJERO_CENTIMOS)
        value = KString(intParam)
        params.put(key, value)

        intParam = changeLimitsRequest.limite_dia_compras_centimos.toString()

        key = KString(PARAM_LIMITE_DIA_COMPRAS_CENTIMOS)
        value = KString(intParam)
        params.put(key, value)


        sendRequest()
    }

    override fun onSuccess(ht : Hashtable<String, Any>){


        try{
            // Parsing happens before the success event is logged, so a reply that makes
            // fromHashtable throw is logged as a failure instead. An exception thrown by the
            // listener's success handler is also caught here, and the listener then gets an error
            // call as well.
            val card: CardPinModel =  CardPinModel()
            card.fromHashtable(ht)
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdLimiteEnCajeros", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(card)
        }catch (e : Exception){
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdLimiteEnCajeros", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // When parsing fails, the listener gets an empty table and EXIT_ACTION, not the
            // server's reply.
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht : Hashtable<String, Any>, actionToBeDone : ModelAction.Acciones){
        val text = "Ha habido un error => $actionToBeDone"
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdLimiteEnCajeros", AnalyticsEvents.getParamResultadoOperacionOk(false))
        // The server's error table and the action chosen upstream are passed on unchanged.
        listener.onErrorProcessData(ht, actionToBeDone)
    }

}
