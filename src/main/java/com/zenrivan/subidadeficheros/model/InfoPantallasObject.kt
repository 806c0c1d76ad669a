/*
 * Holds the list of PantallaObject entries and a vector of documents, and answers questions about
 * that list: whether any entry not marked for deletion has a non-empty url, whether any has a
 * non-empty local file path, and which entries have a uri or url to show. Entries whose eliminar
 * flag is "S" are skipped by all three checks. resetUpload sets every entry's upload flag back to
 * false and empties the vector. clearImages drops local paths and uris, and toKHashtable builds a
 * string-keyed map from its arguments.
 */
package com.zenrivan.subidadeficheros.model

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class InfoPantallasObject: Serializable {
    val listaPantallas : ArrayList<PantallaObject> = ArrayList()
    val vectorDocumentos : Vector<Any> = Vector()

    /**
     * Para comprobar si hay registro en la lista
     */
    fun checkFiles(): Boolean {
        // Once any entry matches, the flag stays true; the loop still visits every entry.
        var haySubidos = false

        listaPantallas.forEach {
            if (it.url != null && it.url != "" && !it.isPendienteEliminar()) {
                haySubidos = true
            }
        }
        return haySubidos
    }

    /**
     * Para comprobar si hay registro a subir en la lista...
     */
    fun checkFilesToUpload() : Boolean {
        var haySubido = false

        listaPantallas.forEach {
            // Only the local path is checked here, not url; an entry with imageFilePath "a.jpg"
            // and eliminar "N" makes the result true.
            if (it.imageFilePath != null && it.imageFilePath != "" && !it.isPendienteEliminar()) {
                haySubido = true
            }
        }
        return haySubido
    }

    fun clearImages(){
        listaPantallas.forEach{
            it.imageFilePath = null
            it.uriImagen = null
        }
    }
    /**
     * Devolver lista con registro con imágenes: PDFs o imágenes
     */
    fun getOnlyScreenWithImages() : ArrayList<PantallaObject> {
        val list : ArrayList<PantallaObject> = ArrayList()

        listaPantallas.forEach {
            // An entry is kept when it has either a uri or a url, so an entry with only a url
            // still passes; a deletion mark drops it either way.
            if((it.uriImagen.isNullOrEmpty() && it.url.isNullOrEmpty()) || it.isPendienteEliminar()) return@forEach
            list.add(it)
        }
        return list
    }

    /**
     * Marcar todos como no subidos
     */
    fun resetUpload(){
        listaPantallas.forEach { it.imgUploaded = false }
        vectorDocumentos.clear()
    }

    /**
     * eliminar defaults to "N", the same unmarked value that PantallaObject starts with.
     */
    fun toKHashtable(nombre: String, tipo: String, id: String, secuencia: String, eliminar: String = "N"): Hashtable<String, Any>{
        val dataF =  Hashtable<String, Any>()
        dataF["NOMBRE"] = nombre
        dataF["TIPO"] = tipo
        dataF["ID"] = id
        dataF["SECUENCIA"] = secuencia
        dataF["ELIMINAR"] = eliminar
        return dataF
    }
}
