/*
 * Turns a response Hashtable into nine count strings and three lists of nested value objects. Each
 * list item is built from one Hashtable element of the matching Vector. For example, a table with
 * TOTAL_SOLICITUDES "3" and a SOLICITUDES_FIRMA Vector of two tables gives total_solicitudes "3",
 * two signature requests, empty strings for the other counts and two empty lists.
 */
package es.allatro.bancamovil.vo

import com.zenrivan.vo.ECorrespondenciaExpedientesVO
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ECorrespondenciaFirmasDiferidasVO(table: Hashtable<String?, Any?>) {

    /**
     * Response keys. Each count key is identical to the name of the field it fills.
     */
    private val TOTAL_SOLICITUDES = "TOTAL_SOLICITUDES"
    private val TOTAL_SOLICITUDES_DOCUMENTOS = "TOTAL_SOLICITUDES_DOCUMENTOS"
    private val TOTAL_SOLICITUDES_FIRMAS = "TOTAL_SOLICITUDES_FIRMAS"
    private val TOTAL_SOLICITUDES_PROXIMAS_CADUCAR = "TOTAL_SOLICITUDES_PROXIMAS_CADUCAR"
    private val TOTAL_SOLICITUDES_PENDIENTES_VALIDAR = "TOTAL_SOLICITUDES_PENDIENTES_VALIDAR"
    private val TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS = "TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS"
    private val TOTAL_SOLICITUDES_FIRMAS_CANCELADAS = "TOTAL_SOLICITUDES_FIRMAS_CANCELADAS"
    private val TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES = "TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES"
    private val TOTAL_SOLICITUDES_FIRMAS_PENDIENTES = "TOTAL_SOLICITUDES_FIRMAS_PENDIENTES"

    private val SOLICITUDES_FIRMA = "SOLICITUDES_FIRMA"
    private val SOLICITUDES_DOCUMENTACION = "SOLICITUDES_DOCUMENTACION"
    private val EXPEDIENTES = "EXPEDIENTES"

    /**
     * The lists are filled only by init, in the order of the response Vectors. They stay empty
     * when a key is absent.
     */
    var solicitudes_firma : ArrayList<ECorrespondenciaSolicitudFirmasVO> = ArrayList()
    var solicitudes_documentos : ArrayList<ECorrespondenciaSolicitudDocumentacionVO> = ArrayList()
    var expedientes : ArrayList<ECorrespondenciaExpedientesVO> = ArrayList()

    /**
     * These are declared nullable, but init always stores a non-null string.
     */
    var total_solicitudes: String? = null
    var total_solicitudes_documentos: String? = null
    var total_solicitudes_firmas: String? = null
    var total_solicitudes_proximas_caducar: String? = null
    var total_solicitudes_pendientes_validar: String? = null
    var total_solicitudes_documentos_canceladas: String? = null
    var total_solicitudes_firmas_canceladas: String? = null
    var total_solicitudes_documentos_pendientes: String? = null
    var total_solicitudes_firmas_pendientes: String? = null


    init {
        // A missing or null value becomes an empty string. A non-String value makes the cast
        // throw, so the object is not built.
        total_solicitudes = table[TOTAL_SOLICITUDES] as String? ?: ""
        total_solicitudes_documentos = table[TOTAL_SOLICITUDES_DOCUMENTOS] as String? ?: ""
        total_solicitudes_firmas = table[TOTAL_SOLICITUDES_FIRMAS] as String? ?: ""
        total_solicitudes_proximas_caducar = table[TOTAL_SOLICITUDES_PROXIMAS_CADUCAR] as String? ?: ""
        total_solicitudes_pendientes_validar = table[TOTAL_SOLICITUDES_PENDIENTES_VALIDAR] as String? ?: ""
        total_solicitudes_documentos_canceladas = table[TOTAL_SOLICITUDES_DOCUMENTOS_CANCELADAS] as String? ?: ""
        total_solicitudes_firmas_canceladas = table[TOTAL_SOLICITUDES_FIRMAS_CANCELADAS] as String? ?: ""
        total_solicitudes_documentos_pendientes = table[TOTAL_SOLICITUDES_DOCUMENTOS_PENDIENTES] as String? ?: ""
        total_solicitudes_firmas_pendientes = table[TOTAL_SOLICITUDES_FIRMAS_PENDIENTES] as String? ?: ""

        // A missing SOLICITUDES_FIRMA key is treated as an empty Vector, so the loop adds nothing.
        val vectorFirmas = table[SOLICITUDES_FIRMA] as Vector<*>? ?: Vector<Any>()
        for (o in vectorFirmas) {
            // Each element must be a Hashtable or the cast throws. Its generic types are not
            // checked at runtime.
            solicitudes_firma.add(ECorrespondenciaSolicitudFirmasVO(o as Hashtable<String?, Any?>))
        }

        val vectorDocumentos = table[SOLICITUDES_DOCUMENTACION] as Vector<*>? ?: Vector<Any>()
        for (o in vectorDocumentos) {
            solicitudes_documentos.add(ECorrespondenciaSolicitudDocumentacionVO(o as Hashtable<String?, Any?>))
        }

        val vectorExpedientes = table[EXPEDIENTES] as Vector<*>? ?: Vector<Any>()
        for (o in vectorExpedientes) {
            // Expediente items are passed on as Hashtable<Any, Any>, unlike the other two lists,
            // to match that constructor.
            expedientes.add(ECorrespondenciaExpedientesVO(o as Hashtable<Any, Any>))
        }

    }

}
