/*
 * Drives a card screen by holding the card list and the selected card, loading that card's image
 * and movements, and switching the card on or off through network actions. setupCardData hands the
 * list and an index to updateSelectedCard, which sets selectedCard and then starts the image
 * lookup, an unfiltered movement load and a loadOperations event. Movement loading reports its
 * state through toShow with the SHOW_* codes. Lock, limit and PIN actions only log an analytics
 * event and raise a flag or event for the view. imageHelper has to be assigned before a card is
 * selected, or no image is fetched.
 */
package com.braroto.features.cards.viewmodels

import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.core.extensions.default
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.cards.adapters.CardMovementButtonHandler
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.modelactions.CardMovementsModelAction
import com.braroto.features.cards.modelactions.CardTurnOnOffModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsListModel
import com.braroto.features.cards.models.CardMovementsModel
import com.braroto.features.cards.models.CardMovementsSearchRequest
import com.braroto.features.cards.models.CardRepresentationVO
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates
import com.android.volley.Response
import java.util.Hashtable

class CardsViewModel: BaseViewModel() {

    companion object {
        /**
         * Codes posted through toShow: loading is posted before the movement request, then either
         * movements or the empty state once it returns.
         */
        const val SHOW_LOADING = 1
        const val SHOW_MOVEMENTS = 2
        const val SHOW_NO_MOVEMENTS = 3
    }

    var cards = MutableLiveData<ArrayList<CardModel>>()

    var selectedCard = MutableLiveData<CardModel>()

    var cardImage =MutableLiveData<CardRepresentationVO>()

    var movements = MutableLiveData<CardMovementsListModel>()

    var toShow = MutableLiveData<Event<Int>>()

    var loadOperations = MutableLiveData<Event<CardModel>>()

    var requestPinEvent = MutableLiveData<Event<String>>()

    var configVisible = MutableLiveData<Boolean>().default(false)

    var lockCardSelected = MutableLiveData<Boolean>().default(false)

    var changeCardLimitSelected = MutableLiveData<Boolean>().default(false)

    var isTurningOnOff = MutableLiveData<Boolean>().default(false)

    /**
     * While null, requestCardImages silently does nothing because of the safe call.
     */
    var imageHelper: CardImageHelper? = null

    /**
     * A null list skips everything, selection included; a list with a null index is stored without
     * selecting any card.
     */
    fun setupCardData(cards: ArrayList<CardModel>?, selectedCard: Int?) {
        if (cards != null) {
            this.cards.value = cards
            if (selectedCard != null)
                updateSelectedCard(selectedCard)
        }
    }

    fun toggleConfigVisibility(forcedValue: Boolean? = null) {
        if (forcedValue != null) {
            configVisible.value = forcedValue
        } else {
            // The !! throws if configVisible holds null; it is declared with default(false).
            configVisible.value = !configVisible.value!!
        }
    }

    fun lockCard() {
        AnalyticsUtil.registerEvent("AccItemTarjetaBlockCard")
        lockCardSelected.value = true
    }

    fun changeLimitsCard() {
        AnalyticsUtil.registerEvent("AccItemTarjetaCambiarLimites")
        changeCardLimitSelected.value =  true
    }

    /**
     * Does nothing when no card is selected or its number is null; a null filter sends null start
     * and end dates.
     */
    fun performSearch(filterPeriodDates: MovementFilterPeriodDates?) {
        selectedCard.value?.numeroTarjeta?.let {
            loadLatestMovements(it, filterPeriodDates)
        }
    }

    private fun loadLatestMovements(card: String, filterPeriodDates: MovementFilterPeriodDates?) {
        toShow.value = Event(SHOW_LOADING)

        // Dates come from the filter or stay null; the last three request fields are always sent
        // as null.
        val request = CardMovementsSearchRequest(
            card,
            filterPeriodDates?.dateInit ,
            filterPeriodDates?.dateEnd,
            null,
            null,
            null
        )

        CardMovementsModelAction(request, object : DefaultModelListener<CardMovementsListModel>() {
            override fun onErrorProcessData(pantalla: Hashtable<*, *>, actionShouldBeDone: ModelAction.Acciones) {
                toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                errorHandling(actionShouldBeDone, true)
            }

            override fun onSuccessProcessData(result: CardMovementsListModel?) {
                movements.postValue(result)
                
                // Only a list of size 0 shows the empty state; a null result or null movements
                // gives null == 0, which is false, so SHOW_MOVEMENTS is posted.
                if (result?.movements?.size == 0) toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                else toShow.postValue(Event(SHOW_MOVEMENTS))
            }
        }).execute()
    }

    fun requestPin() {
        AnalyticsUtil.registerEvent("AccItemTarjetaRequestPIN")
        selectedCard.value?.numeroTarjeta?.let {
            requestPinEvent.value = Event(it)
        }
    }

    fun turnOnOffCard(button: CompoundButton, card: CardModel, turnOn: Boolean) {
        // isPressed is true only while the user is touching the switch, so a programmatic check
        // change, for example when the view rebinds after selectedCard updates, sends no request.
        if (button.isPressed) {
            isTurningOnOff.value = true

            CardTurnOnOffModelAction(card, turnOn, object: DefaultModelListener<CardModel>() {
                override fun onErrorProcessData(
                    pantalla: Hashtable<*, *>,
                    actionShouldBeDone: ModelAction.Acciones
                ) {
                    // On failure the selected card is flipped back to the opposite of turnOn and
                    // the same object is reposted so observers redraw the switch.
                    isTurningOnOff.postValue(false)
                    selectedCard.value?.encendida = !turnOn
                    selectedCard.value?.setStatus(!turnOn)
                    selectedCard.postValue(selectedCard.value)
                    errorHandling(actionShouldBeDone)
                }

                override fun onSuccessProcessData(result: CardModel?) {
                    isTurningOnOff.postValue(false)
                    result?.let {
                        // A null result keeps the current selection; the loadOperations event
                        // below carries the card passed in, not the result.
                        selectedCard.postValue(it)
                    }
                    GlobalCache.getInstance().clearCache()
                    loadOperations.postValue(Event(card))
                }
            }).execute()
        }
    }

    /**
     * i must be a valid index into cards, or it[i] throws IndexOutOfBoundsException; a null list
     * makes this a no-op.
     */
    fun updateSelectedCard(i: Int) {
        cards.value?.let {
            // Set with value rather than postValue so that requestCardImages and the movement load
            // below read the new card at once.
            selectedCard.value = it[i]

            requestCardImages()
            selectedCard.value?.numeroTarjeta?.let {
                loadLatestMovements(it, null)
            }

            loadOperations.value = Event(it[i])
        }
    }

    private fun requestCardImages() {
        selectedCard.value?.let {
            imageHelper?.searchCardImage(it, Response.Listener { cardRepresentationVO ->
                cardImage.postValue(cardRepresentationVO)
            }, Response.ErrorListener { })
        }
    }

    fun getCardMovementEventHandler(): CardMovementButtonHandler {
        return object: CardMovementButtonHandler {
            override fun changePaymentMethod(m: CardMovementsModel) {
            }
        }
    }
}
