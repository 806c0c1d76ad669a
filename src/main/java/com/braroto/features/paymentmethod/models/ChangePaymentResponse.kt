/*
 * Reads the reply to a payment modality change, copying the extended-info entry of the nested
 * PANTALLA table into text.
 */
package com.braroto.features.paymentmethod.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ChangePaymentResponse() : BaseModel {
    var title: String? = null
    var text: String? = null

    companion object {
        const val INFO = "00_LIN_PAN_Tarjeta"
        const val TITLE = "01_LIN_PAN_Info Extendida"
        const val TEXT = "00_TIPO"
        const val PANTALLA = "PANTALLA"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {

        // A missing PANTALLA key leaves text null, and a value that is not a Hashtable makes the
        // cast throw.
        val pantalla = if (ht.containsKey(PANTALLA)) ht[PANTALLA] as Hashtable<*, *> else null
        if (pantalla != null) {
            if (pantalla.containsKey(TITLE)) {
                this.text = pantalla[TITLE] as String
            }
        }
    }
}
