/*
 * Fills the PIN screen fields by scanning every key for markers.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class PantallaPinModel : BaseModel {

    companion object {
        const val TIPO = "00_TIPO"
        const val TITULO = "00_TITULO"
        const val PIN = "_LIN_PAN_"
    }

    var tipo: String? = null
    var titulo: String? = null
    var pin: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        ht.keys.forEach {
            if (it is String) {
                if (it.contains(PantallaPinModel.PIN)){
                    // Text after the last _LIN_PAN_ becomes the title, so key "A_LIN_PAN_Card"
                    // gives titulo "Card"; with several such keys, the last one met in Hashtable
                    // order wins.
                    titulo = it.split(PantallaPinModel.PIN).last()
                    pin = ht[it] as String?
                }
                if (it.endsWith(PantallaPinModel.TIPO)){
                    tipo = ht[it] as String?
                }
            }
        }
    }
}
