/*
 * Builds a pending-signature detail from a nested Hashtable response. Request fields come from the
 * SOLICITUD_FIRMA block, documents from the top level, and the header, parameters and groups from
 * the GENERICO block. Everything happens in the single constructor, and the object holds no
 * behaviour afterwards. Missing string keys become empty strings and missing lists become empty
 * lists, so only GENERICO and its CABECERA are required.
 */
package com.zenrivan.vo

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class DetalleFirmaPendienteVO : Serializable {

    var parametros = ArrayList<ParametroFirmaDiferidaVO>()

    var grupos = ArrayList<GrupoParametrosFirmaDiferidaVO>()

    var listadoIntervinientes = ArrayList<ECorrespondenciaSolicitudFirmasIntervinientesVO>()

    var listadoDocumentos = ArrayList<DetalleFirmaPendienteDocumentosVO>()

    var apiId : String? = null

    var fechaInicio : String? = null

    var fechaFin : String? = null

    var tipo : String? = null

    var estado : String? = null

    var descripcion : String? = null

    var urlLanding : String? = null

    var categoria : String? = null

    var avisoContratacion : String? = null

    /**
     * Declared without an initializer, so the constructor must assign it; it comes from the
     * CABECERA table inside GENERICO.
     */
    var cabeceraFirma : CabeceraFirmaDiferidaVO

    private val SOLICITUD_FIRMA = "SOLICITUD_FIRMA"

    private val API_ID = "API_ID"

    private val FECHA_INICIO = "FECHA_INICIO"

    private val FECHA_FIN = "FECHA_FIN"

    private val TIPO = "TIPO"

    private val ESTADO = "ESTADO"

    private val INTERVINIENTES = "INTERVINIENTES"

    private val DOCUMENTOS = "DOCUMENTOS"

    private val DESCRIPCION = "DESCRIPCION"

    private val URL_LANDING = "URL_LANDING"

    private val CATEGORIA = "CATEGORIA"

    private val AVISO_CONTRATACION = "AVISO_CONTRATACION"

    private val GENERICO = "GENERICO"

    private val PARAMETROS = "PARAMETROS"

    private val GRUPOS = "GRUPOS"

    private val CABECERA = "CABECERA"

    constructor(data: Hashtable<String, Any>) {

        // A missing SOLICITUD_FIRMA falls back to an empty table, which leaves every request
        // string as "" and the participant list empty instead of failing.
        val solicitud = (data.get(SOLICITUD_FIRMA) ?: Hashtable<String, Any>()) as Hashtable<String, Any>

        // Each lookup is cast to String?, so an absent key yields "" but a value of another type
        // throws ClassCastException.
        this.apiId = solicitud.get(API_ID) as String? ?: ""
        this.fechaInicio = solicitud.get(FECHA_INICIO) as String? ?: ""
        this.fechaFin = solicitud.get(FECHA_FIN) as String? ?: ""
        this.tipo = solicitud.get(TIPO) as String? ?: ""
        this.estado = solicitud.get(ESTADO) as String? ?: ""
        this.descripcion = solicitud.get(DESCRIPCION) as String? ?: ""
        this.urlLanding = solicitud.get(URL_LANDING) as String? ?: ""
        this.categoria = solicitud.get(CATEGORIA) as String? ?: ""
        this.avisoContratacion = solicitud.get(AVISO_CONTRATACION) as String? ?: ""

        // The participants are nested inside the request block, the documents are not
        val listaIntervinientes = solicitud.get(INTERVINIENTES) as Vector<*>? ?: Vector<Any>()
        // Every element must be a Hashtable, and each one becomes one participant, kept in the
        // Vector's order.
        for (intervinienteHash in listaIntervinientes) {
            this.listadoIntervinientes.add(ECorrespondenciaSolicitudFirmasIntervinientesVO(intervinienteHash as Hashtable<*, *>))
        }

        val documentos = data.get(DOCUMENTOS) as Vector<*>? ?: Vector<Any>()
        for (documentoHash in documentos) {
            this.listadoDocumentos.add(DetalleFirmaPendienteDocumentosVO(documentoHash as Hashtable<*, *>))
        }

        // Cast to a non-null Hashtable with no fallback, so the cast throws if GENERICO is absent;
        // the same holds for CABECERA below.
        val generico = data.get(GENERICO) as Hashtable<*, *>

        val cabecera = generico.get(CABECERA) as Hashtable<String, Any>

        this.cabeceraFirma = CabeceraFirmaDiferidaVO(cabecera)

        val parametros = generico.get(PARAMETROS) as Vector<*>? ?: Vector<Any>()

        for (parametro in parametros){
            this.parametros.add(ParametroFirmaDiferidaVO(parametro as Hashtable<String, Any>))
        }

        val grupos = generico.get(GRUPOS) as Vector<*>? ?: Vector<Any>()

        for (grupo in grupos){
            this.grupos.add(GrupoParametrosFirmaDiferidaVO(grupo as Hashtable<String, Any>))
        }
    }

}
