/*
 * Serializable intent payload for the cards screen, holding the card list, the selected card index
 * and an action string taken from the constants below.
 */
package com.braroto.features.cards

import com.braroto.features.cards.models.CardModel
import java.io.Serializable

/**
 * Datos de navegación para la activity de tarjetas y sus fragments
 */
data class CardNavigation(val action: String, val cardList: ArrayList<CardModel>, val index: Int) : Serializable {
    /**
     * Compared against action when the activity starts.
     */
    companion object {
        const val CARD_CONFIG = "CardNavigationEvent.Config"
        const val CARD_MOVEMENTS = "CardNavigationEvent.Movements"
        const val CARD_ACTIVATION = "CardNavigationEvent.CardActivation"
        const val CARD_MORE_OPERATIONS = "CardNavigationEvent.MoreOperations"
    }
}
