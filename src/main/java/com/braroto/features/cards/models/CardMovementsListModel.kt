package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable
import java.util.Vector

/**
 * The answer of MovimientosTarjeta: the movements in the order the bank sends them (newest
 * first), and the key of the next page.
 */
class CardMovementsListModel : BaseModel {
    var movements: MutableList<CardMovementsModel>? = null
    var next: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        val list = mutableListOf<CardMovementsModel>()
        (ht[MOVIMIENTOS] as Vector<*>?)?.forEach { item ->
            list.add(CardMovementsModel().apply { fromHashtable(item as Hashtable<*, *>) })
        }
        movements = list
        next = ht[SIGUIENTE] as String?
    }

    companion object {
        const val MOVIMIENTOS = "MOVIMIENTOS"
        const val SIGUIENTE = "SIGUIENTE"
    }
}
