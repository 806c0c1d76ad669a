/*
 * Reads five text fields from a Hashtable by fixed keys, and each absent field defaults to an
 * empty string.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class AsociarDocumentacionVO(data: Hashtable<String, Any>) : Serializable {

    val RESULTADO = "RESULTADO"
    val TXT_TITULO = "TXT_TITULO"
    val TXT_DESCRIPCION = "TXT_DESCRIPCION"
    val TXT_AVISO = "TXT_AVISO"
    val TXT_INFO = "TXT_INFO"

    /**
     * A present value that is not a String throws ClassCastException; only null falls back to "".
     */
    var resultado = data[RESULTADO] as String? ?: ""
    var txtTitulo = data[TXT_TITULO] as String? ?: ""
    var txtDescripcion = data[TXT_DESCRIPCION] as String? ?: ""
    var txtAviso = data[TXT_AVISO] as String? ?: ""
    var txtInfo = data[TXT_INFO] as String? ?: ""
}
