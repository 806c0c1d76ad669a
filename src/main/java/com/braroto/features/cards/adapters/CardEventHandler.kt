/*
 * Callbacks that receive a card item's actions: on/off switch, activation, more operations,
 * movements, and running an operation Intent.
 */
package com.braroto.features.cards.adapters

import android.content.Intent
import android.widget.CompoundButton
import com.braroto.features.cards.models.CardModel

interface CardEventHandler {

    /**
     * Receives the switch itself along with the requested state.
     */
    fun turnOnOff(compundButton: CompoundButton, card: CardModel, turnOn: Boolean)
    fun cardActivation(card: CardModel)
    fun moreOperations(card: CardModel)
    fun runOperation(operation: Intent)
    fun movements(card: CardModel)

}
