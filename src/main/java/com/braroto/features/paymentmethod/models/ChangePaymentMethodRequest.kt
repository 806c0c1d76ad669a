/*
 * Holds the card number, chosen modality and optional value that the payment modality view model
 * fills in and sends to change a card's modality.
 */
package com.braroto.features.paymentmethod.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ChangePaymentMethodRequest : BaseModel {
    override fun fromHashtable(ht: Hashtable<*, *>) {
        TODO("not implemented")
    }

    var tarjeta: String? = null
    var modalidad: String? = null
    var valor: String? = null

    companion object {
        const val TARJETA = "TARJETA"
        const val MODALIDAD = "MODALIDAD"
        const val VALOR = "VALOR"
    }
}
