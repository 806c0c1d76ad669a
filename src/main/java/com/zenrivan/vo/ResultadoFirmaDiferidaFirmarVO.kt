package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * VO que encapsula la información de respuesta del sistema de firma diferida
 */
class ResultadoFirmaDiferidaFirmarVO(data:Hashtable<String,Any>) : Serializable {

    //Constantes
    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"

    //ATRIBUTOS
    var txtTitulo:String
    var txtDescripcion:String
    var txtAviso:String

    /**
     * Each missing text becomes "", so callers get empty strings rather than null; non-String
     * values throw ClassCastException.
     */
    init{
        txtTitulo = data.get(TXT_TITULO) as String? ?:""
        txtDescripcion = data.get(TXT_DESCRIPCION) as String? ?:""
        txtAviso = data.get(TXT_AVISO) as String? ?:""
    }
}
