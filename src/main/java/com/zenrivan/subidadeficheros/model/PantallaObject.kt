/*
 * Describes one entry: it copies tipo, url, upload url, name and mime type from an optional
 * document, and adds screen text, an icon and a sequence number. It also tracks local image state
 * and a deletion mark, a string where "S" means marked and "N" means not. marcarParaEliminar
 * writes the mark and isPendienteEliminar reads it.
 */
package com.zenrivan.subidadeficheros.model

import com.zenrivan.vo.ItemDocumentoSubidaFicherosVO
import java.io.Serializable

class PantallaObject(documento: ItemDocumentoSubidaFicherosVO?, tituloToolBar: String, icono: Int, titulo: String, textoPrincipal: String, textos: MutableList<String>, eventoFlurry: String, secuencia: Int? = 1) : Serializable {

    companion object{
        /**
         * VIEW_IMAGEN is the default iTemViewType. Outside code can read VIEW_ADD and PDF but
         * cannot reassign them.
         */
        val VIEW_IMAGEN = 0
        var VIEW_ADD = 1
            private set
        var PDF = "pdf"
            private set
    }

    var imgUploaded = false
    var url_upload: String? = null
    var imageFilePath: String? = null
    var tipo: String? = null
    var url: String? = null
    var secuencia : Int = 0
    var tituloToolBar : String? = null
    var icono : Int? = null
    var titulo : String? = null
    var textoPrincipal  : String? = null
    var textos : ArrayList<String> = ArrayList()
    var eventoFlurry : String = ""
    var mimeType : String = ""
    var uriImagen: String? = null
    var iTemViewType = VIEW_IMAGEN
    var eliminar = "N"
    var nombre: String = ""
    init {
        this.tipo = documento?.tipo
        this.url = documento?.url
        this.url_upload = documento?.urlUpload
        this.nombre = documento?.nombre ?: ""
        // mimeType keeps "" unless the document supplies a non-empty value; a null document leaves
        // it empty.
        if (!documento?.mimeType.isNullOrEmpty()) {
            this.mimeType = documento?.mimeType.toString()
        }
        this.tituloToolBar = tituloToolBar
        this.icono = icono
        this.titulo = titulo
        this.textoPrincipal = textoPrincipal
        // The caller's list is copied, so later changes to it do not reach this entry.
        this.textos = ArrayList(textos)
        this.eventoFlurry = eventoFlurry
        // Passing null leaves the field at 0, while omitting the argument gives 1.
        secuencia?.let {
            this.secuencia = it
        }
    }

    /**
     * Indica si el registro está marcado para eliminar ("S").
     */
    fun isPendienteEliminar() : Boolean {
        // The comparison ignores case, so a lowercase "s" also counts as marked.
        return eliminar.equals("S", ignoreCase = true)
    }

    fun marcarParaEliminar() {
        eliminar = "S"
    }
}
