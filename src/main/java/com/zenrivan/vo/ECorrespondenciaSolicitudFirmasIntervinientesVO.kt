/*
 * Holds one signer read from a Hashtable: client number, names and estado default to empty
 * strings, and relacion is taken from the first entry of the RELACIONES Vector.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaSolicitudFirmasIntervinientesVO (table: Hashtable<*, *>) :
    Serializable {

    private val NUMERO_CLIENTE = "NUMERO_CLIENTE"
    private val NOMBRE = "NOMBRE"
    private val PRIMER_APELLIDO = "PRIMER_APELLIDO"
    private val SEGUNDO_APELLIDO = "SEGUNDO_APELLIDO"
    private val ESTADO = "ESTADO"
    private val RELACION = "RELACION"
    private val RELACIONES = "RELACIONES"

    var numero_cliente : String?
    var nombre : String?
    var primer_apellido : String?
    var segundo_apellido : String?
    var estado : String?
    var relaciones: Vector<*>?
    var relacion : String? = null

    init {
        numero_cliente = table[NUMERO_CLIENTE] as String? ?: ""
        nombre = table[NOMBRE] as String? ?: ""
        primer_apellido = table[PRIMER_APELLIDO] as String? ?: ""
        segundo_apellido = table[SEGUNDO_APELLIDO] as String? ?: ""
        estado = table[ESTADO] as String? ?: ""
        relaciones = table[RELACIONES] as Vector<Any>? ?: Vector<Any>()
        // relacion stays null when the Vector is empty. With entries, a null first element or one
        // lacking RELACION gives an empty string, and only index 0 is ever read.
        if(relaciones!!.size > 0) {
            relacion = relaciones!![0]?.let { (it as Hashtable<String,String>)[RELACION] } ?: ""
        }
    }

    companion object {
        /**
         * Nothing in this class compares estado against these values.
         */
        const val ESTADO_PENDIENTE : String = "PENDIENTE"
        const val ESTADO_FIRMADO : String = "FIRMADO"
        const val ESTADO_ABONADO : String = "ABONADO"
    }
}
