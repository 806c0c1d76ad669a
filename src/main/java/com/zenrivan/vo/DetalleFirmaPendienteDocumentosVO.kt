/*
 * Wraps one Hashtable entry, copying its TITULO and URL strings into fields, with an empty string
 * when a key is absent.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class DetalleFirmaPendienteDocumentosVO(table: Hashtable<*, *>) : Serializable {
    private val TITULO: String = "TITULO"
    private val URL: String = "URL"
    var titulo:String? = if (table.containsKey(TITULO)) table[TITULO] as String? else ""
    var url: String? = if (table.containsKey(URL)) table[URL] as String? else ""
}
