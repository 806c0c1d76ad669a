/*
 * Callback used when a movements item requests a payment-method change.
 */
package com.braroto.features.cards.adapters

import com.braroto.features.cards.models.CardMovementsModel

interface CardMovementButtonHandler {

    fun changePaymentMethod(card: CardMovementsModel)

}
