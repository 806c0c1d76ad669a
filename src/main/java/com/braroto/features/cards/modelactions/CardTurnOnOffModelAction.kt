/*
 * Switches a card on or off on the server and updates the given CardModel in place, then passes
 * that same instance to the listener. The turnOn flag picks both the command name and the
 * analytics event name. Callers therefore see the changes in any other reference they hold to the
 * card.
 */
package com.braroto.features.cards.modelactions

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.common.operations.OperationHelper
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.features.cards.models.CardModel
import com.elroro.core.listeners.DefaultModelListener

import java.util.Hashtable
import java.util.Vector

import uk.co.elvivio.kserializable.KString

class CardTurnOnOffModelAction(private val card: CardModel, private val turnOn: Boolean, private val listener: DefaultModelListener<CardModel>) : ModelAction() {

    companion object {
        const val PRIVATE_LOG_TAG = "CardTurnOnOffModelAction"
        const val PARAM_TARJETA = "TARJETA"
        const val NUEVA_TARJETA = "NUEVA_TARJETA"
    }

    init {
        // turnOn true sends "TarjetaEncender"; false sends "TarjetaApagar".
        commandName = if (turnOn) "TarjetaEncender"
        else "TarjetaApagar"
    }

    override fun execute() {
        //Obtenemos la info de la base común del model action
        initParams()

        val keyTarjeta = KString(card.numeroTarjeta)
        params.put(KString(PARAM_TARJETA), keyTarjeta)

        sendRequest()
    }

    override fun onSuccess(ht: Hashtable<String, Any>) {
        try {
            // When the reply carries a NUEVA_TARJETA entry, the card is reloaded from that nested
            // hashtable. Otherwise its local fields are set from turnOn. If the entry is not a
            // Hashtable, the cast throws and the catch below reports an error.
            if (ht.containsKey(NUEVA_TARJETA)) {
                card.fromHashtable(ht[NUEVA_TARJETA] as Hashtable<*, *>)
            } else {
                card.encendida = turnOn
                card.setStatus(turnOn)
                // The operations to hide are put into a new Vector and replace the card's previous
                // list.
                card.ocultas = Vector(OperationHelper.getCardOperationsToHide())
            }

            // Within this class the in-progress flag is cleared only on this success path; the
            // error paths leave it as it was.
            card.isTurningOnOff = false
            if (turnOn) NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaEncender", AnalyticsEvents.getParamResultadoOperacionOk(true))
            else NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaApagar", AnalyticsEvents.getParamResultadoOperacionOk(true))
            listener.onSuccessProcessData(card)
        } catch (e: Exception) {
            if (turnOn) NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaEncender", AnalyticsEvents.getParamResultadoOperacionOk(false))
            else NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaApagar", AnalyticsEvents.getParamResultadoOperacionOk(false))
            // An exception here can come after some card fields were already changed, and the
            // listener still gets EXIT_ACTION with an empty hashtable.
            listener.onErrorProcessData(Hashtable<Any, Any>(), Acciones.EXIT_ACTION)
        }
    }

    override fun onError(ht: Hashtable<String, Any>, actionToBeDone: Acciones) {
        val message = "Ha habido un error => $actionToBeDone"
        if (turnOn) NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaEncender", AnalyticsEvents.getParamResultadoOperacionOk(false))
        else NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry("CmdTarjetaApagar", AnalyticsEvents.getParamResultadoOperacionOk(false))
        // The event name follows turnOn as in onSuccess, and the server's hashtable is forwarded
        // as received.
        listener.onErrorProcessData(ht, actionToBeDone)
    }
}
