package com.braroto.features.cards.models

import com.elroro.coreui.base.BaseModel
import java.io.Serializable
import java.util.Hashtable

/**
 * One payment modality of a card (an entry of MODALIDADES): its key, description, the unit of
 * its value ("%", "Meses", or "NO" when it takes none), the value and the hint phrase.
 */
class CardModalityModel : BaseModel, Serializable {
    var key: String? = null
    var descripcion: String? = null
    var unidad: String? = null
    var valor: String? = null
    var frase: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        descripcion = ht[DESCRIPCION] as String?
        unidad = ht[UNIDAD] as String?
        valor = ht[VALOR] as String?
        frase = ht[FRASE] as String?
    }

    fun fromHashtable(ht: Hashtable<*, *>, key: String) {
        fromHashtable(ht)
        this.key = key
    }

    companion object {
        const val DESCRIPCION = "DESCRIPCION"
        const val UNIDAD = "UNIDAD"
        const val VALOR = "VALOR"
        const val FRASE = "FRASE"
    }
}
