/*
 * Collects new daily card limits named cajero, compras and internet, each kept both as the entered
 * text and as a cent amount. Assigning any of the three text properties calls
 * CurrencyUtils.parseCentsFromString with LOCALE_FORMAT and overwrites the matching cents field.
 */
package com.braroto.features.cards.models

import com.braroto.core.application.LOCALE_FORMAT
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CurrencyUtils

import java.util.Hashtable

class ChangeCardLimitRequest : BaseModel  {
    companion object {
        const val TARJETA = "TARJETA"
        const val LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
        const val LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
        const val LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
        const val LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"
        const val LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
        const val LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
    }

    var tarjeta: String? = null
    var limite_dia_cajero: String? = null
        set(value) {
            field = value
             // This runs on every assignment, null included, so the parser receives the raw value;
             // the initial null above bypasses the setter, which leaves the cents field null until
             // the first assignment.
             value.let {
                 limite_dia_cajero_centimos = CurrencyUtils.parseCentsFromString(value,
                     LOCALE_FORMAT
                 )
             }
        }
    /**
     * Can be written directly, but any later assignment of limite_dia_cajero replaces it.
     */
    var limite_dia_cajero_centimos: Long? = null
    var limite_dia_compras: String? = null
        set(value) {
            field = value
            value.let {
                limite_dia_compras_centimos = CurrencyUtils.parseCentsFromString(value,
                    LOCALE_FORMAT
                )
            }
        }
    var limite_dia_compras_centimos: Long? = null
    var limite_dia_internet: String? = null
        set(value) {
            field = value
            value.let {
                limite_dia_internet_centimos = CurrencyUtils.parseCentsFromString(value,
                    LOCALE_FORMAT
                )
            }
        }
    var limite_dia_internet_centimos: Long? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        TODO("not implemented")
    }
}
