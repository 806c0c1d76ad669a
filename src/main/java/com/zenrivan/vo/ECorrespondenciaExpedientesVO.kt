/*
 * Fills a case-file record from a Hashtable, passing 2 to the parent constructor and storing each
 * field as a string. requestDocs reads the stored DOCS_EXP flag, and tipoExpediente exposes the
 * same tipo value through a second accessor.
 */
package com.zenrivan.vo

import java.util.Hashtable

class ECorrespondenciaExpedientesVO : DocumentoECorrespondenciaVO {

    var importe: String? = null

    var ctipo: String? = null

    var tipo: String? = null

    var estado: String? = null

    var cestado: String? = null

    var literal: String? = null

    var nuc: String? = null

    var moneda: String? = null

    var docs: String? = null

    private val IMPORTE = "IMPORTE"
    private val CTIPO_EXP = "CTIPO_EXP"
    private val TIPO_EXP = "TIPO_EXP"
    private val CESTADO_EXP = "CESTADO_EXP"
    private val ESTADO_EXP = "ESTADO_EXP"
    private val LITERAL_EXP = "LITERAL_EXP"
    private val NUC_EXP = "NUC_EXP"
    private val MONEDA = "MONEDA"
    private val DOCS_EXP = "DOCS_EXP"
    private val NOTIF_HASH_ID = "NOTIF_HASH_ID"


    /**
     * Every key read here falls back to "", including NOTIF_HASH_ID, which fills notifHashID; a
     * present value that is not a String throws ClassCastException.
     */
    constructor(table: Hashtable<out Any, out Any>) : super(2) {
        this.importe = table.get(IMPORTE) as String? ?: ""
        this.ctipo = table.get(CTIPO_EXP) as String? ?: ""
        this.tipo = table.get(TIPO_EXP) as String? ?: ""
        this.estado = table.get(ESTADO_EXP) as String? ?: ""
        this.cestado = table.get(CESTADO_EXP) as String? ?: ""
        this.literal = table.get(LITERAL_EXP) as String? ?: ""
        this.nuc = table.get(NUC_EXP) as String? ?: ""
        this.moneda = table.get(MONEDA) as String? ?: ""
        this.docs = table.get(DOCS_EXP) as String? ?: ""
        this.notifHashID  = table.get(NOTIF_HASH_ID) as String? ?: ""
    }

    // Renamed getter so it does not clash with the inherited getTipo()
    @get:JvmName("getTipo_2")
    var tipoExpediente: String?
        get() = tipo
        set(value) { tipo = value }


    /**
     * True only when docs is "S" in any letter case: "s" gives true, while "", "N" or null give
     * false.
     */
    fun requestDocs() : Boolean {
        return "S".equals(this.docs, ignoreCase = true)
    }

}
