/*
 * Reads a server hashtable whose PANTALLA entry, itself a nested hashtable, is passed to the
 * PantallaPinModel parser, while cardActivated is not touched by this parsing.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class CardPinModel : BaseModel {

    companion object {
        const val PANTALLA = "PANTALLA"
    }

    var cardActivated = false
    var pantalla: PantallaPinModel = PantallaPinModel()

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(CardPinModel.PANTALLA)) {
            this.pantalla.fromHashtable((ht[CardPinModel.PANTALLA] as Hashtable<*, *>))
        }
    }
}
