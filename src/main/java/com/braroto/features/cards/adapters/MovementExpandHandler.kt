/*
 * Callback through which a movement row asks its owner to toggle the expanded state of that
 * movement.
 */
package com.braroto.features.cards.adapters

import com.braroto.features.cards.models.CardMovementsModel

interface MovementExpandHandler {

    fun toggleExpand(movementsModel: CardMovementsModel)
}
