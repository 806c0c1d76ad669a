/*
 * Search parameters for a card's movements: dates, paging token, pocket filters.
 */
package com.braroto.features.cards.models

data class CardMovementsSearchRequest(
    val card: String,
    val dateInit: Long?,
    val dateEnd: Long?,
    val next: String?,
    val multipocket: String?,
    val pocket: String?
)
