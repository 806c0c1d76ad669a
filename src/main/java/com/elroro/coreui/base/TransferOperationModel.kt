/*
 * Copies the nested Hashtable stored under "PANTALLA" into pantalla; with no such key, pantalla
 * keeps its current values.
 */
package com.elroro.coreui.base

import java.util.Hashtable

abstract class TransferOperationModel : BaseModel {

    var pantalla: TransferScreenModel = TransferScreenModel()

    companion object {
        const val PANTALLA = "PANTALLA"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(PANTALLA)) {
            pantalla.fromHashtable(ht[PANTALLA] as Hashtable<*, *>)
        }
    }

}
