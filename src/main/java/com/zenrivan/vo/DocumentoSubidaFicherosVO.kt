/*
 * Maps one Hashtable describing a document for file upload into its string fields and a list of
 * item objects, all within the constructor.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class DocumentoSubidaFicherosVO : Serializable {

    var tipo: String? = null

    var url: String? = null

    var agrupacion: String? = null

    var subtipo: String? = null

    var titulo: String? = null

    var subtitulo: String? = null

    var listadoItems = ArrayList<ItemDocumentoSubidaFicherosVO>()

    private val TIPO = "TIPO"

    private val URL = "URL"

    private val AGRUPACION = "AGRUPACION"

    private val SUBTIPO = "SUBTIPO"

    private val TITULO = "TITULO"

    private val SUBTITULO = "SUBTITULO"

    private val ITEMS = "ITEMS"

    constructor(table: Hashtable<out Any, out Any>) {

        // Absent keys become "", so these fields are never null after construction; a value that
        // is not a String throws ClassCastException.
        this.tipo = table.get(TIPO) as String? ?: ""
        this.agrupacion = table.get(AGRUPACION) as String? ?: ""
        this.url = table.get(URL) as String? ?: ""
        this.subtipo = table.get(SUBTIPO) as String? ?: ""
        this.titulo = table.get(TITULO) as String? ?: ""
        this.subtitulo = table.get(SUBTITULO) as String? ?: ""

        val listado = table.get(ITEMS) as Vector<*>? ?: Vector<Any>()

        // Each entry of ITEMS must be a Hashtable and is wrapped as an item; a missing ITEMS
        // leaves the list empty.
        for (item in listado){
            this.listadoItems.add(ItemDocumentoSubidaFicherosVO(item as Hashtable<*, *>))
        }

    }

}
