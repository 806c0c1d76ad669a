/*
 * Builds a ChangeCardLimitRequest for one card and submits it, publishing the CardPinModel result
 * through changeLimitsResponse. setupCardData must run first, because it stores the card and
 * copies its number into the request. changeLimitsCardRequest then fills any limit still null with
 * that card's current value, so only the limits the user set differ from the card. On success it
 * clears GlobalCache before posting; on failure it ends loading and calls errorHandling.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.ChangeCardLimitModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.ChangeCardLimitRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Hashtable

class ChangeCardLimitViewModel: BaseViewModel() {
    /**
     * Seeded in init with an empty request, so the let in changeLimitsCardRequest always runs.
     */
    val changeLimitsRequest = MutableLiveData<ChangeCardLimitRequest>()

    val selectedCard = MutableLiveData<CardModel>()

    val changeLimitsResponse = MutableLiveData<Event<CardPinModel>>()

    init {
        changeLimitsRequest.value = ChangeCardLimitRequest()
    }

    internal fun changeLimitsCardRequest() {
        changeLimitsRequest.value?.let {
            postLoading(true)

            // Example: if only the ATM limit was entered, the internet and purchase limits are
            // copied from the card; with no selected card they stay null.
            if (it.limite_dia_cajero == null) {
                it.limite_dia_cajero = selectedCard.value?.limiteDiaCajero
            }

            if (it.limite_dia_internet == null) {
                it.limite_dia_internet = selectedCard.value?.limiteDiaInternet
            }

            if (it.limite_dia_compras == null) {
                it.limite_dia_compras = selectedCard.value?.limiteDiaCompras
            }

            val listener = object : DefaultModelListener<CardPinModel>() {
                override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                    postLoading(false)
                    errorHandling(actionShouldBeDone, false)
                }

                override fun onSuccessProcessData(result: CardPinModel?) {
                    GlobalCache.getInstance().clearCache()
                    // The !! throws if success arrives with a null result.
                    changeLimitsResponse.postValue(Event(result!!))
                }
            }

            ChangeCardLimitModelAction(it, listener).execute()
        }
    }

    /**
     * A null card leaves both the stored card and the request's card number unchanged.
     */
    fun setupCardData(selectedCard: CardModel?) {
        selectedCard?.let {
            this.selectedCard.value = it

            changeLimitsRequest.value?.tarjeta = it.numeroTarjeta
        }
    }
}
