package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * Ensloba el VO de un item de valor de parámetro de un formulario de firma diferida
 */
class ItemValorParametrosFirmaDiferidaVO(data:Hashtable<String,Any> ) : Serializable {

    //Constantes
    companion object {
        const val TIPO_HTML = "HTML"
        const val TIPO_URL = "URL"
        const val TIPO_MAIL = "MAIL"
        const val TIPO_TELEFONO = "TELEFONO"
        const val TIPO_TEXTO = "TEXTO"

    }

    val VALOR = "VALOR"
    val TIPO = "TIPO"

    //Atributos

    var valor:String
    var tipo:String


    /**
     * Missing VALOR or TIPO become ""; tipo is not checked against the TIPO_ constants, so other
     * values pass through.
     */
    init{
        valor = data.get(VALOR) as String? ?: ""
        tipo = data.get(TIPO) as String? ?:""
    }
}
