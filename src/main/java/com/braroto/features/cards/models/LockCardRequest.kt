/*
 * Holds tarjeta, motivo, notas and duplicado text for a lock request, with constants spelling the
 * matching uppercase strings.
 */
package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel

import java.util.Hashtable

class LockCardRequest: BaseModel {

    companion object {
        const val TARJETA = "TARJETA"
        const val MOTIVO = "MOTIVO"
        const val NOTAS = "NOTAS"
        const val DUPLICADO = "DUPLICADO"
    }

    var tarjeta: String? = null
    var motivo: String? = null
    var notas: String? = null
    var duplicado: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        TODO("not implemented")
    }
}
