/*
 * Builds a labelled group from a Hashtable: the ETIQUETA string, empty if absent, plus one
 * ParametroFirmaDiferidaVO per Hashtable in the PARAMETROS Vector, kept in Vector order.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * Ensloba el VO de un grupo de parámetros
 */
class GrupoParametrosFirmaDiferidaVO (data:Hashtable<String,Any> ) : Serializable {

    val ETIQUETA = "ETIQUETA"
    val PARAMETROS = "PARAMETROS"

    var etiqueta:String
    var parametros:ArrayList<ParametroFirmaDiferidaVO>

    init{
        parametros = ArrayList()
        etiqueta = data.get(ETIQUETA) as String? ?:""
        // A missing PARAMETROS key yields an empty list, and any element that is not a Hashtable
        // fails the cast.
        val v = data.get(PARAMETROS) as Vector<*>? ?: Vector<Any>()
        for (item in v) {
            parametros.add(ParametroFirmaDiferidaVO(item as Hashtable<String,Any>))
        }

    }
}
