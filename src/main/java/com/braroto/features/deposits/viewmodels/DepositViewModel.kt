/*
 * Holds the card shown on the deposits screen. When copyIban is called, it emits the card's IBAN
 * as an Event, which DepositsActivity copies to the clipboard.
 */
package com.braroto.features.deposits.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.features.cards.models.CardModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class DepositViewModel : BaseViewModel() {

    var card: MutableLiveData<CardModel> = MutableLiveData()

    var copyIbanEvent: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * Nothing is emitted when no card is set or when the card's iban_tarjeta is null.
     */
    fun copyIban() {
        card.value?.let {
            it.iban_tarjeta?.let {
                copyIbanEvent.value = Event(it)
            }
        }
    }

    fun setCard(card: CardModel) {
        this.card.value = card
    }
}
