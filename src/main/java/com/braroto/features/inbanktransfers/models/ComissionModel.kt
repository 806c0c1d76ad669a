/*
 * Holds one commission entry read from a response Hashtable; fromHashtable only overwrites a field
 * whose key is present and leaves the others as they were.
 */
package com.braroto.features.inbanktransfers.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class ComissionModel : BaseModel {

    var concepto: String? = null
    var importe: String? = null
    var importe_centimos: Long? = null
    var moneda_host: String? = null

    companion object {
        const val CONCEPTO = "CONCEPTO"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val MONEDA_HOST = "MONEDA_HOST"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if (ht.containsKey(CONCEPTO)) {
            this.concepto = ht[CONCEPTO] as String?
        }

        if (ht.containsKey(IMPORTE)) {
            this.importe = ht[IMPORTE] as String?
        }

        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            // The cents value arrives as a String: "150" gives 150, while "1.50" or a null value
            // gives null.
            this.importe_centimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        }

        if (ht.containsKey(MONEDA_HOST)) {
            this.moneda_host = ht[MONEDA_HOST] as String?
        }

    }


}
