/*
 * Fills a screen-level model from a key-value Hashtable. Cards and a nested ParamsModel are built
 * by passing sub-tables to their own fromHashtable. The client name, access timestamp, PIN flags
 * and campaign URL are read directly. Each key is optional, and a missing key leaves the field's
 * current value. The access timestamp is split into three locale-formatted strings for day-month,
 * year and time.
 */
package com.braroto.features.overview.models

import com.braroto.features.cards.models.CardModel
import com.elroro.coreui.base.BaseModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.Vector

class OverviewModel : BaseModel{

    var cards : ArrayList<CardModel> = ArrayList()
    var params : ParamsModel = ParamsModel()
    var urlCampanaInterna : String ?= null
    var clientName: String = ""
    var lastAccessDate: String = ""
    var lastAccessYear: String = ""
    var lastAccessTime: String = ""
    var forceChangePin: Boolean = false
    var pinToken: String? = null

    /**
     * Each cast assumes the value's type, and a value of another type throws ClassCastException.
     * Cards are appended, so a second call on the same instance keeps the earlier cards as well.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(TARJETAS)) {
            for (tarjetas in ht[TARJETAS] as Vector<Hashtable<*, *>>) {
                val cardModel = CardModel()
                cardModel.fromHashtable(tarjetas)
                cards.add(cardModel)
            }
        }

        if (ht.containsKey(URL_CAMPANA_INTERNA)){
            urlCampanaInterna = ht[URL_CAMPANA_INTERNA] as String?
        }

        if (ht.containsKey(PARAMETROS)){
            params.fromHashtable(ht[PARAMETROS] as Hashtable<*, *>)
        }

        if (ht.containsKey(NOMBRE_CLIENTE)){
            clientName = ht[NOMBRE_CLIENTE] as String
        }

        if (ht.containsKey(FECHA_ULTIMO_ACCESO)){
            // The value is epoch seconds stored as text. Multiplying by 1000 gives the
            // milliseconds that Date expects, so "86400" becomes 2 January 1970 UTC, shown in the
            // device time zone. A non-numeric string throws NumberFormatException.
            val dateString = ht[FECHA_ULTIMO_ACCESO] as String

            val dayMonth = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(dateString.toLong() * 1000))
            val hourMinutes = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(dateString.toLong() * 1000))
            val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(dateString.toLong() * 1000))

            lastAccessDate = dayMonth
            lastAccessTime = hourMinutes
            lastAccessYear = year
        }

        if(ht.containsKey(CAMBIO_PIN_OBLIGATORIO)){
            forceChangePin = ht[CAMBIO_PIN_OBLIGATORIO] as Boolean
        }

        if(ht.containsKey(PIN_TOKEN)){
            pinToken = ht[PIN_TOKEN] as String
        }
    }

    companion object {
        const val TARJETAS = "TARJETAS"
        const val URL_CAMPANA_INTERNA = "URL_CAMPANA_INTERNA"
        const val PARAMETROS = "PARAMETROS"
        const val NOMBRE_CLIENTE = "NOMBRE_CLIENTE"
        const val FECHA_ULTIMO_ACCESO = "FECHA_ULTIMO_ACCESO"
        const val CAMBIO_PIN_OBLIGATORIO = "CAMBIO_PIN_OBLIGATORIO"
        const val PIN_TOKEN = "PIN_TOKEN"
    }
}
