/*
 * Builds a serializable view of one pending documentation request from a Hashtable. The
 * constructor reads VERSION_DOCUMENTOS and DOCUMENTOS from the top-level table and every other
 * field from the nested SOLICITUD_DOCUMENTACION table. Wherever a key is missing, it stores an
 * empty string. Each DOCUMENTOS entry becomes a DocumentoSubidaFicherosVO in listadoDocumentos,
 * which the front and back lookups then scan by type. No setup call is needed after construction.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class DetalleDocumentacionPendienteVO(data: Hashtable<String?, Any?>) : Serializable {
            /**
             * The key names and listadoDocumentos are declared above the init block, so they are
             * initialized before it runs; if they were moved below it, they would still be null
             * when init reads them.
             */
            private val VERSION_DOCUMENTOS: String = "VERSION_DOCUMENTOS"
            private val ICONO: String = "ICONO"
            private val URL_ICONO : String = "URL_ICONO"
            private val TITULO: String = "TITULO"
            private val SUBTITULO: String = "SUBTITULO"
            private val SOLICITUD_DOCUMENTACION = "SOLICITUD_DOCUMENTACION"
            private val API_ID: String = "API_ID"
            private val EDITABLE: String = "EDITABLE"
            private val FECHA_INICIO: String = "FECHA_INICIO"
            private val FECHA_FIN : String = "FECHA_FIN"
            private val TIPO : String = "TIPO"
            private val SUBTIPO : String = "SUBTIPO"
            private val ESTADO : String = "ESTADO"
            private val DOCUMENTOS : String = "DOCUMENTOS"
            private val URL_UPLOAD_MULTIPLE : String = "URL_UPLOAD_MULTIPLE"
            private val TAM_MAX_FICHERO : String = "TAM_MAX_FICHERO"
            private val TAM_MAX_TOTAL_UPLOAD : String = "TAM_MAX_TOTAL_UPLOAD"
            /**
             * Filled only by the init block, in the order of the DOCUMENTOS vector; it starts
             * empty.
             */
            var listadoDocumentos = arrayListOf<DocumentoSubidaFicherosVO>()
            var versionDocumentos: String?
            var solicitudDocumentacion : Hashtable<*, *>?
            var apiId : String?
            var icono : String?
            var url_icono : String
            var titulo : String?
            var subtitulo : String?
            var editable : String?
            var fechaInicio : String?
            var fechaFin : String?
            var tipo : String?
            var subtipo : String?
            var estado : String?
            var urlUploadMultiple : String?
            var tamMaxFichero : String?
            var tamMaxTotalUpload : String?
    fun getAnversoDNI(): String {
        // Scans every document without stopping, so when several have the front type, the last
        // one's url wins; with no match, the result is the empty string.
        var anvDNI: String? = ""
        val iterator = listadoDocumentos.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // The type comparison ignores case, so "anverso" and "ANVERSO" both match.
            if (next.tipo.equals(ANVERSO_TYPE, ignoreCase = true)) {
                anvDNI = next.url.toString()
            }
        }
        return anvDNI.toString()
    }

    /**
     * Same scan as getAnversoDNI but for the back type: the last match wins, and the result is the
     * empty string when none matches.
     */
    fun getReversoDNI(): String {
        var reversoDNI: String? = ""
        val iterator = listadoDocumentos.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next() as DocumentoSubidaFicherosVO
            if (next.tipo.equals(REVERSO_TYPE, ignoreCase = true)) {
                reversoDNI = next.url.toString()
            }
        }
        return reversoDNI.toString()
    }
    fun isEditable() : Boolean
    {
        // Only "S" or "s" counts as editable; a missing EDITABLE key leaves "", which gives false.
        return editable.equals("S", true)
    }
        init {
            // A present value that is not a String makes this cast, like the others below, throw
            // ClassCastException.
            if (data[VERSION_DOCUMENTOS] != null)
            {
                versionDocumentos = data[VERSION_DOCUMENTOS] as String
            }else
                versionDocumentos = ""
            // Falling back to an empty table keeps the lookups below from failing, so every field
            // then becomes the empty string.
            if (data[SOLICITUD_DOCUMENTACION] != null){
                solicitudDocumentacion = data[SOLICITUD_DOCUMENTACION] as Hashtable<*, *>?
            }else
                solicitudDocumentacion = Hashtable<Any?, Any?>()

            // The nested table is always non-null here, since both branches above assign it.
            if (solicitudDocumentacion!![API_ID] != null)
                apiId = solicitudDocumentacion!![API_ID] as String
            else apiId = ""

            if (solicitudDocumentacion!![ICONO] != null)
                icono = solicitudDocumentacion!![ICONO] as String
            else icono = ""

            if (solicitudDocumentacion!![URL_ICONO] != null)
                url_icono = solicitudDocumentacion!![URL_ICONO] as String
            else url_icono = ""

            if (solicitudDocumentacion!![TITULO] != null)
                titulo = solicitudDocumentacion!![TITULO] as String
            else titulo = ""

            if (solicitudDocumentacion!![SUBTITULO] != null)
                subtitulo = solicitudDocumentacion!![SUBTITULO] as String
            else subtitulo = ""

            if (solicitudDocumentacion!![EDITABLE] != null)
                editable = solicitudDocumentacion!![EDITABLE] as String
            else editable = ""

            if (solicitudDocumentacion!![FECHA_INICIO] != null)
                fechaInicio = solicitudDocumentacion!![FECHA_INICIO] as String
            else fechaInicio = ""

            if (solicitudDocumentacion!![FECHA_FIN] != null)
                fechaFin = solicitudDocumentacion!![FECHA_FIN] as String
            else fechaFin = ""

            if (solicitudDocumentacion!![TIPO] != null)
                tipo = solicitudDocumentacion!![TIPO] as String
            else tipo = ""

            if (solicitudDocumentacion!![SUBTIPO] != null)
                subtipo = solicitudDocumentacion!![SUBTIPO] as String
            else subtipo = ""

            if (solicitudDocumentacion!![ESTADO] != null)
                estado = solicitudDocumentacion!![ESTADO] as String
            else estado = ""

            if (solicitudDocumentacion!![URL_UPLOAD_MULTIPLE] != null)
                urlUploadMultiple = solicitudDocumentacion!![URL_UPLOAD_MULTIPLE] as String
            else urlUploadMultiple = ""

            if (solicitudDocumentacion!![TAM_MAX_FICHERO] != null)
                tamMaxFichero = solicitudDocumentacion!![TAM_MAX_FICHERO] as String
            else tamMaxFichero = ""
            // Same present-or-empty rule as the fields above, written as an if expression.
            tamMaxTotalUpload = if (solicitudDocumentacion!![TAM_MAX_TOTAL_UPLOAD] != null) {
                solicitudDocumentacion!![TAM_MAX_TOTAL_UPLOAD] as String
            } else ""
            var documento: DocumentoSubidaFicherosVO
            // A missing DOCUMENTOS key yields no documents; every element must be a Hashtable, or
            // the cast throws.
            for (documentoObject in (data[DOCUMENTOS] as Vector<Any?>?) ?: Vector<Any?>()) {
                documento = DocumentoSubidaFicherosVO(documentoObject as Hashtable<*, *>)
                listadoDocumentos.add(documento)
            }
        }
        companion object
        {
                // Type values that the front and back lookups compare against, ignoring case.
                val ANVERSO_TYPE: String = "ANVERSO"
                val REVERSO_TYPE: String = "REVERSO"
                val ESTADO_SOLICITADA : String = "SOLICITADA"
        }
}
