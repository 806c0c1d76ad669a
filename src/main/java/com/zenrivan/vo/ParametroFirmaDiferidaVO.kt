/*
 * Turns one parameter Hashtable into its ETIQUETA label, empty when missing, and a list with one
 * ItemValorParametrosFirmaDiferidaVO per Hashtable in the VALORES Vector, keeping Vector order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * Ensloba el VO de un parámetro de un formulario de firma diferida
 */
class ParametroFirmaDiferidaVO(data:Hashtable<String,Any> ) : Serializable {

    val ETIQUETA = "ETIQUETA"
    val VALORES = "VALORES"

    var etiqueta:String
    var valores:ArrayList<ItemValorParametrosFirmaDiferidaVO>


    init{
        valores = ArrayList()
        etiqueta = data.get(ETIQUETA) as String? ?:""
        // An absent VALORES key gives an empty list rather than null.
        val v = data.get(VALORES) as Vector<*>? ?: Vector<Any>()
        for (item in v) {
            valores.add(ItemValorParametrosFirmaDiferidaVO(item as Hashtable<String,Any>))
        }

    }
}
