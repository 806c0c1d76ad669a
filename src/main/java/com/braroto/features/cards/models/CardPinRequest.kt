/*
 * Holds a card number and CCV text for a PIN request, alongside the TARJETA and CCV string
 * constants.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class CardPinRequest : BaseModel {

    companion object {
        const val TARJETA = "TARJETA"
        const val CCV2 = "CCV"
    }

    var tarjeta: String? = null
    var ccv2: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        TODO("not implemented")
    }
}
