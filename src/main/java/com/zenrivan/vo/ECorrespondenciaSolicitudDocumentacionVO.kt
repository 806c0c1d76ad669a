/*
 * Maps a Hashtable of documentation request fields into string properties, turning each absent key
 * into an empty string. isPendienteValidar reports whether estado is PENDIENTE_VALIDAR.
 */
package com.zenrivan.vo

import java.util.Hashtable

class ECorrespondenciaSolicitudDocumentacionVO(table: Hashtable<*, *>) : DocumentoECorrespondenciaVO(
    3) {

    private val API_ID = "API_ID"
    private val FECHA_INICIO = "FECHA_INICIO"
    private val FECHA_FIN = "FECHA_FIN"
    private val TITULO = "TITULO"
    private val SUBTITULO = "SUBTITULO"
    private val TIPO = "TIPO"
    private val SUBTIPO = "SUBTIPO"
    private val ESTADO = "ESTADO"
    private val NOTIF_HASH_ID = "NOTIF_HASH_ID"

    var api_id : String?
    var fecha_inicio : String?
    var fecha_fin : String?
    var tituloDocumentacion : String?
    var subtitulo : String?
    var tipo : String?
    var subtipo : String?
    var estado : String?

    init {
        api_id = table[API_ID] as String? ?: ""
        fecha_inicio = table[FECHA_INICIO] as String? ?: ""
        fecha_fin = table[FECHA_FIN] as String? ?: ""
        // TITULO is kept in tituloDocumentacion rather than passed to a base setter; a present
        // value that is not a String makes the cast throw ClassCastException.
        tituloDocumentacion = table[TITULO] as String? ?: ""
        subtitulo = table[SUBTITULO] as String? ?: ""
        tipo = table[TIPO] as String? ?: ""
        subtipo = table[SUBTIPO] as String? ?: ""
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")
        estado = table[ESTADO] as String? ?: ""
    }

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }

    fun isPendienteValidar() : Boolean {
        // The comparison ignores case, so "pendiente_validar" matches; a null estado yields false.
        return estado?.equals("PENDIENTE_VALIDAR", true) ?: false
    }
}
