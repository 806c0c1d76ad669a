/*
 * Sends the card activation command, built from the card number and CVV2 of a CardPinRequest, and
 * reports the outcome to a DefaultModelListener. execute must run initParams before adding its own
 * entries and then calls sendRequest. The onSuccess and onError overrides each log a
 * "CmdActivacionTarjeta" analytics event with an ok or failed flag, and only then notify the
 * listener.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.CardPinRequest
import com.elroro.core.listeners.DefaultModelListener

import java.util.Hashtable

import uk.co.elvivio.kserializable.KString

class CardActivationModelAction(private val card: CardPinRequest, private val listener: DefaultModelListener<CardPinModel>)
    : ModelAction() {

    companion object {
        const val PARAM_TARJETA = "TARJETA"
        const val PRIVATE_LOG_TAG = "CardActivationModelAction"
    }

    init {
        // The command name is fixed at construction, before execute can be called.
        commandName = "ActivacionTarjeta"
    }

    override fun execute() {
        //Obtenemos la info de la base común del model action
        initParams()

        val keyTarjeta = KString(card.tarjeta)
        params[KString(PARAM_TARJETA)] = keyTarjeta

        // The field is named ccv2 but is sent under the key "CVV2".
        val keyCVV = KString(card.ccv2)
        params[KString("CVV2")] = keyCVV

        sendRequest()
    }


    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            val cardPinModel = CardPinModel()
            cardPinModel.fromHashtable(ht)
            // The flag is forced to true after parsing, so a successful reply always marks the
            // card activated, whatever the hashtable holds.
            cardPinModel.cardActivated = true

            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdActivacionTarjeta", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(cardPinModel)
        } catch (e: Exception) {
            NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdActivacionTarjeta", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // A parsing failure does not pass on the server data: the listener gets an empty
            // hashtable and EXIT_ACTION.
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        val message = "Ha habido un error => $actionToBeDone"
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdActivacionTarjeta", AnalyticsEvents.getParamResultadoOperacionOk(false))
        listener.onErrorProcessData(ht, actionToBeDone)
    }
}
