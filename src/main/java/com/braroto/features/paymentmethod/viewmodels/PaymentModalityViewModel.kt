/*
 * Backs the screen that changes a card's payment modality. setupCardData must run first, storing
 * the card and creating the request; every later input writes into that request and recomputes
 * canContinue. confirmRequest logs an analytics event and sends the request through a model
 * action. On success it clears the global cache and posts the response as an event; on error it
 * stops loading and passes the action to errorHandling.
 */
package com.braroto.features.paymentmethod.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.core.extensions.default
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.cards.models.CardModel
import com.braroto.features.paymentmethod.modelactions.ChangePaymentModalityModelAction
import com.braroto.features.paymentmethod.models.ChangePaymentMethodRequest
import com.braroto.features.paymentmethod.models.ChangePaymentResponse
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Hashtable

class PaymentModalityViewModel : BaseViewModel() {
    var selectedCard = MutableLiveData<CardModel>()

    var selectedNewModality = MutableLiveData<CardModalityModel>()

    var changePaymentMethodRequest: MutableLiveData<ChangePaymentMethodRequest> =
        MutableLiveData()

    var requiresValue = MutableLiveData<Boolean>().default(true)
    var canContinue = MutableLiveData<Boolean>().default(false)

    var requestSuccessEvent = MutableLiveData<Event<ChangePaymentResponse>>()

    /**
     * Leaves the flag unchanged while no request exists. For example, with tarjeta and modalidad
     * set, requiresValue true and valor empty, the result is false; with requiresValue false,
     * valor is ignored.
     */
    private fun canContinue() {
        val request: ChangePaymentMethodRequest = changePaymentMethodRequest.value ?: return

        canContinue.value =
            !request.tarjeta.isNullOrEmpty() &&
            !request.modalidad.isNullOrEmpty() &&
            (requiresValue.value?.let {
                if (it) !request.valor.isNullOrEmpty() else true
            } ?: true)
    }

    fun confirmRequest() {
        AnalyticsUtil.registerEvent("AccItemTarjetaAccionFormaPagoConfirmar")

        requestChangePaymentModality()
    }

    fun onValorChanged(text: CharSequence) {
        changePaymentMethodRequest.value?.valor = text.toString()

        canContinue()
    }

    fun requestChangePaymentModality() {
        if (canContinue.value == null) return

        postLoading(true)
        // The request is force-unwrapped, so setupCardData must already have run.
        ChangePaymentModalityModelAction(changePaymentMethodRequest.value!!, object : DefaultModelListener<ChangePaymentResponse>() {
            override fun onSuccessProcessData(result: ChangePaymentResponse?) {
                GlobalCache.getInstance().clearCache()

                requestSuccessEvent.postValue(Event(result!!))
            }

            override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                postLoading(false)
                errorHandling(actionShouldBeDone)
            }
        }).execute()
    }

    fun updateNewModality(position: Int) {
        // Without a card nothing changes, not even canContinue.
        val modalidades = selectedCard.value?.modalidades ?: return

        // Positions are 1-based; index 0 of the selector is not a modality
        selectedNewModality.value = modalidades[position - 1] as CardModalityModel?

        changePaymentMethodRequest.value?.modalidad = selectedNewModality.value?.key

        // A value typed for the previous modality is dropped so it cannot satisfy canContinue for
        // the new one.
        changePaymentMethodRequest.value?.valor = null

        // A value is needed only when unidad is non-empty and not "NO" in any letter case. "no" or
        // "" give false, any other text gives true, and a missing modality or unidad also gives
        // false.
        requiresValue.value =
            selectedNewModality.value?.unidad?.let {
                (
                        it.isNullOrEmpty() ||
                                it.equals("NO", true)
                        ).not()
            } ?: false

        canContinue()
    }

    fun setupCardData(selectedCard: CardModel?) {
        this.selectedCard.value = selectedCard
        // Each call starts a fresh request, discarding any modality or value chosen before.
        changePaymentMethodRequest.value = ChangePaymentMethodRequest()
        changePaymentMethodRequest.value?.tarjeta = this.selectedCard.value?.numeroTarjeta

        canContinue()
    }

    fun updateNewModalityValue(i: String) {
        this.changePaymentMethodRequest.value?.valor = i

        canContinue()
    }
}
