/*
 * Reads the FICHEROS Vector from a Hashtable and wraps each Hashtable element as a
 * SubidaMultipartDocumentoVO, keeping the Vector order in listado.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

/**
 * VO con el listado de ficheros de una subida multiparte
 */
class SubidaMultiPartVO (table: Hashtable<*, *>):Serializable{

    private val FICHEROS = "FICHEROS"

    var listado:ArrayList<SubidaMultipartDocumentoVO>


    init{
        listado = ArrayList()

        // A missing FICHEROS key leaves listado empty.
        val list = table.get(FICHEROS) as Vector<*>? ?: Vector<Any>()
        for(data in list){
            val fichero = SubidaMultipartDocumentoVO(data as Hashtable<*, *>)
            listado.add(fichero)
        }

    }


}
