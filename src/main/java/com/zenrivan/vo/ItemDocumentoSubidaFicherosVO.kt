package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

/**
 * VO que encapsula la información de cada uno de los documentos que se van a subir al complementario de documentación
 */
class ItemDocumentoSubidaFicherosVO (table: Hashtable<*, *>) : Serializable{

    private val REPETIBLE= "REPETIBLE"
    private val URL_UPLOAD = "URL_UPLOAD"
    private val TIPO ="TIPO"
    private val URL = "URL"
    private val SECUENCIA = "SECUENCIA"
    private val MAX_ITEMS_UPLOAD = "MAX_ITEMS_UPLOAD"
    private val TIPO_MIME = "TIPO_MIME"
    private val NOMBRE = "NOMBRE"

    var tipo:String?    //Nombre del tipo del documento
    var url:String?
    var urlUpload:String?    //Url de subida de fichero al servidor
    var repetible:String? //"S" si se permiten subir mas de un fichero al mismo tipo documental o "N" en caso contrario
    var secuencia:String? //Sirve para establecer el orden de subida de los documentos
    var maxItemsUpload:String? //número máximo de ficheros que se pueden subir para un tipo documental
    var mimeType:String? //tipos mime del documento
    var nombre:String? //Nombre del tipo documental


    init{
        // A missing key becomes ""; a present value that is not a String throws
        // ClassCastException, so no field ends up null.
        tipo = table.get(TIPO) as String? ?:""
        url = table.get(URL) as String? ?:""
        urlUpload = table.get(URL_UPLOAD) as String? ?:""
        repetible = table.get(REPETIBLE) as String? ?:""
        secuencia = table.get(SECUENCIA) as String? ?:""
        // Kept as text, so a missing limit is "" rather than a number.
        maxItemsUpload = table.get(MAX_ITEMS_UPLOAD) as String? ?:""
        mimeType = table.get(TIPO_MIME) as String? ?:""
        nombre = table.get(NOMBRE) as String? ?:""
    }


    /**
     * True for "S" or "s"; a missing REPETIBLE value ("") gives false.
     */
    fun isRepetible():Boolean{
        return repetible.equals("S",true)
    }

}
