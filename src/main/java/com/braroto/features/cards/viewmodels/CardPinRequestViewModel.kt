/*
 * Collects a CardPinRequest and sends it either as a card activation or as a PIN request, then
 * publishes the returned CardPinModel through pinResponse. acceptOperation is the entry point, and
 * cardActivation must be set before calling it because that flag picks the path. Both paths turn
 * loading on before the request and off in either callback, and send failures to errorHandling
 * with false. The activation path also clears GlobalCache around posting its result.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.CardActivationModelAction
import com.braroto.features.cards.modelactions.RequestPinModelAction
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.CardPinRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Hashtable

class CardPinRequestViewModel: BaseViewModel() {
    /**
     * Seeded in init with an empty CardPinRequest, so the let blocks in activateCard and loadPIN
     * find a non-null value and do send.
     */
    val cardPinRequest = MutableLiveData<CardPinRequest>()

    init {

        cardPinRequest.value = CardPinRequest()
    }

    /**
     * Each response is wrapped in a new Event, one per completed request.
     */
    val pinResponse = MutableLiveData<Event<CardPinModel>>()

    /**
     * Defaults to false, so acceptOperation calls loadPIN unless the caller sets this first.
     */
    var cardActivation = false

    internal fun acceptOperation() {
        if (cardActivation)
            activateCard()
        else
            loadPIN()
    }

    internal fun activateCard() {
        cardPinRequest.value?.let {
            postLoading(true)

            val listener = object : DefaultModelListener<CardPinModel>() {
                override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                    postLoading(false)
                    errorHandling(actionShouldBeDone, false)
                }

                override fun onSuccessProcessData(result: CardPinModel?) {
                    postLoading(false)

                    GlobalCache.getInstance().clearCache()
                    // The !! throws if the success callback delivers a null result; postValue is
                    // used so the callback may post from any thread.
                    pinResponse.postValue(Event(result!!))
                    GlobalCache.getInstance().clearCache()
                }
            }

            CardActivationModelAction(it, listener).execute()
        }
    }

    internal fun loadPIN() {
        cardPinRequest.value?.let {
            postLoading(true)

            val listener = object : DefaultModelListener<CardPinModel>() {
                override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                    postLoading(false)
                    errorHandling(actionShouldBeDone, false)
                }

                override fun onSuccessProcessData(result: CardPinModel?) {
                    postLoading(false)
                    // Same null rule as activation: a null success result throws here instead of
                    // being posted.
                    pinResponse.postValue(Event(result!!))
                }
            }

            RequestPinModelAction(it, listener).execute()
        }
    }
}
