/*
 * Copies the ID and NOMBRE strings out of a Hashtable, using an empty string for each missing key.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable

class SubidaMultipartDocumentoVO (table: Hashtable<*, *>):Serializable{

    private val ID  = "ID"
    private val NOMBRE = "NOMBRE"

    var id:String
    var nombre:String


    init{
        id = table.get(ID) as String? ?:""
        nombre = table.get(NOMBRE) as String? ?:""
    }
}
