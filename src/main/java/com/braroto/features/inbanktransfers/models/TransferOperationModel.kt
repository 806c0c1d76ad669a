/*
 * Abstract base for transfer operation models that fills a shared screen model from a response
 * table.
 */
package com.braroto.features.inbanktransfers.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

abstract class TransferOperationModel : BaseModel{
    companion object{
        const val PANTALLA = "PANTALLA"
    }

    var pantalla = TransferScreenModel()

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(PANTALLA)) {
            // Throws if this entry is not a Hashtable.
            pantalla.fromHashtable(ht[PANTALLA] as Hashtable<*, *>)
        }
    }


}
