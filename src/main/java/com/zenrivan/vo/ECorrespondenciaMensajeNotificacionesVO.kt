/*
 * Builds a notification message from a loosely typed Hashtable. The init block reads each string
 * key and substitutes an empty string when a key is absent. It also copies the NUC Vector into
 * listaNuc as strings. isLeido and isMetadatos turn the flag strings into booleans.
 */
package com.zenrivan.vo

import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaMensajeNotificacionesVO(table: Hashtable<*, *>) : DocumentoECorrespondenciaVO(1) {

    /**
     * These key constants and listaNuc are initialised in declaration order before the init block
     * runs; moving them below init would leave them null when init reads them.
     */
    private val API_ID = "API_ID"
    private val FECHA = "FECHA"
    private val LEIDO = "LEIDO"
    private val TITULO = "TITULO"
    private val CONTENIDO = "CONTENIDO"
    private val URL_DOCUMENTO = "URL_DOCUMENTO"
    private val NUC = "NUC"
    private val CATEGORIA_PRODUCTO = "CATEGORIA_PRODUCTO"
    private val CATEGORIA_DOCUMENTO = "CATEGORIA_DOCUMENTO"
    private val NOTIF_HASH_ID = "NOTIF_HASH_ID"
    private val TIENE_METADATOS = "TIENE_METADATOS"

    private val IMPORTE = "IMPORTE"
    private val DIVISA = "DIVISA"

    var api_id : String?
    var fecha : String?
    var leido : String?
    var contenido : String?
    var url_documento : String?
    var nuc : Vector<*>?
    var categoria_producto : String?
    var categoria_documento : String?
    var metadatos : String?
    var importe : String?
    var divisa : String?
    var objetoMetadatos : ECorrespondenciaMetadatosVO? = null
    val listaNuc: ArrayList<String> = ArrayList()


    init {
        setTipo(1)
        api_id = table[API_ID] as String? ?: ""
        fecha = table[FECHA] as String? ?: ""
        leido = table[LEIDO] as String? ?: ""
        setTitulo(table[TITULO] as String? ?: "")
        contenido = table[CONTENIDO] as String? ?: ""
        url_documento = table[URL_DOCUMENTO] as String? ?: ""
        // A missing NUC becomes an empty Vector, so the loop below runs zero times; any element
        // that is not a String makes the cast in the loop throw.
        nuc = table[NUC] as Vector<*>? ?: Vector<Any>()
        categoria_producto = table[CATEGORIA_PRODUCTO] as String? ?: ""
        categoria_documento = table[CATEGORIA_DOCUMENTO] as String? ?: ""
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")
        metadatos = table[TIENE_METADATOS] as String? ?: ""
        importe = table[IMPORTE] as String? ?: ""
        divisa = table[DIVISA] as String? ?: ""

        for (nif in nuc as Vector<*>) {
            listaNuc.add(nif as String)
        }
    }

    fun isLeido(): Boolean {
        // Only "S" in either case counts as read; "N", an empty string or any other value gives
        // false.
        return leido.equals("S", ignoreCase = true)
    }

    fun isMetadatos(): Boolean {
        // A null or empty metadatos gives false; otherwise only "S" or "s" gives true.
        return if(metadatos != null && !metadatos.equals("", true)) return metadatos.equals("S", true ) else false
    }
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }
}
