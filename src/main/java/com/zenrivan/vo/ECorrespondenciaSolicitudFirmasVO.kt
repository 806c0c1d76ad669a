/*
 * Builds a signature request from a Hashtable, defaulting most string keys to empty strings. Each
 * Hashtable in the INTERVINIENTES Vector becomes an
 * ECorrespondenciaSolicitudFirmasIntervinientesVO, kept in listaIntervinientes in the same order.
 */
package com.zenrivan.vo

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaSolicitudFirmasVO (table: Hashtable<*, *>) : DocumentoECorrespondenciaVO(
    4){

    private val API_ID = "API_ID"
    private val FECHA_INICIO = "FECHA_INICIO"
    private val FECHA_FIN = "FECHA_FIN"
    private val TIPO = "TIPO"
    private val ESTADO = "ESTADO"
    private val INTERVINIENTES = "INTERVINIENTES"
    private val NOTIF_HASH_ID = "NOTIF_HASH_ID"
    private val DESCRIPCION = "DESCRIPCION"

    /**
     * Declared before init, so the list already exists when the loop below adds to it.
     */
    var listaIntervinientes : ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO> = ArrayList()
    var api_id : String?
    var fecha_inicio : String?
    var fecha_fin : String?
    var tipo : String?
    var estado : String?
    var intervinientes: Vector<*>?
    var descripcion : String?

    init {
        api_id = table[API_ID] as String? ?: ""
        fecha_inicio = table[FECHA_INICIO] as String? ?: ""
        fecha_fin = table[FECHA_FIN] as String? ?: ""
        tipo = table[TIPO] as String? ?: ""
        estado = table[ESTADO] as String? ?: ""
        setNotifHashID(table[NOTIF_HASH_ID] as String? ?: "")
        // Unlike the other keys there is no default here: a missing INTERVINIENTES throws, and
        // each element must be a Hashtable or the cast in the loop fails.
        intervinientes = table[INTERVINIENTES] as Vector<*>
        descripcion = table[DESCRIPCION] as String? ?: ""

        for (hash in intervinientes as Vector<*>) {
            listaIntervinientes.add(ECorrespondenciaSolicitudFirmasIntervinientesVO(hash as Hashtable<*, *>))
        }

    }

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }
}
