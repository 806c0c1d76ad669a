/*
 * Builds and sends a card lock request from fields that the screen fills in beforehand.
 * setupCardData stores the chosen card, and reason, requestDuplicate and notes hold the user's
 * inputs. lockCard copies these into the request held in lockCardRequest, shows loading and runs
 * LockCardModelAction. On success it clears the global cache and posts the result as an Event on
 * lockCardResponse. On error it hides loading and passes the action to errorHandling.
 */
package com.braroto.features.cards.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.core.application.GlobalCache
import com.braroto.features.cards.modelactions.LockCardModelAction
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardPinModel
import com.braroto.features.cards.models.LockCardRequest
import com.elroro.core.listeners.DefaultModelListener
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import java.util.Hashtable

class LockCardViewModel : BaseViewModel() {

    /**Model action data*/
    val lockCardRequest: MutableLiveData<LockCardRequest> = MutableLiveData()
    val lockCardResponse: MutableLiveData<Event<CardPinModel>> = MutableLiveData()
    /**Observables data*/
    val selectedCard: MutableLiveData<CardModel> = MutableLiveData()

    val reason: MutableLiveData<String> = MutableLiveData()
    /**flags**/
    val requestDuplicate:  MutableLiveData<String> = MutableLiveData()


    val notes:  MutableLiveData<String> = MutableLiveData()

    /**
     * The request object is created once here, and lockCard reuses it on every call. The duplicate
     * flag starts as "NO" and notes start empty, so the request carries these values unless the
     * user changes them.
     */
    init {
        lockCardRequest.value = LockCardRequest()
        requestDuplicate.value = "NO"
        notes.value = ""
    }

    internal fun lockCard() {
        // If lockCardRequest holds no value, lockCard does nothing and no loading state is shown.
        lockCardRequest.value?.let {
            it.tarjeta = selectedCard.value?.numeroTarjeta
            it.motivo = reason.value
            it.duplicado = requestDuplicate.value
            it.notas = notes.value

            postLoading(true)

            LockCardModelAction(
                it,
                object : DefaultModelListener<CardPinModel>() {

                    override fun onErrorProcessData(
                        pantalla: Hashtable<*, *>,
                        actionShouldBeDone: ModelAction.Acciones
                    ) {
                        postLoading(false)
                        errorHandling(actionShouldBeDone, false)
                    }

                    override fun onSuccessProcessData(result: CardPinModel?) {
                        // The cache is cleared before the response is posted, so cached data from
                        // before the lock is not reused.
                        GlobalCache.getInstance().clearCache()
                        // postValue can be called from any thread, which lets this callback
                        // deliver the result even when it does not run on the main thread.
                        lockCardResponse.postValue(Event(result!!))
                    }

                }
            ).execute()
        }
    }

    fun setupCardData(selectedCard: CardModel?) {
        this.selectedCard.value = selectedCard
    }
}
