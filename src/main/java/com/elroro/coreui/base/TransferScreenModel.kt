/*
 * Fills the transfer screen fields from a Hashtable whose keys end with a suffix naming the field.
 * Keys are matched only by their ending, so any prefix is accepted, and fields with no matching
 * key keep their earlier value.
 */
package com.elroro.coreui.base

import java.util.Hashtable

class TransferScreenModel : BaseModel {

    var origen: String? = null
    var destino: String? = null
    var tipo: String? = null
    var importe: String? = null
    var comision: String? = null
    var concepto: String? = null
    var referencia: String? = null
    var titulo: String? = null
    var beneficiario: String? = null

    companion object {
        /**
         * Suffixes are case-sensitive and include the leading underscore, and no key can end with
         * two of them at once.
         */
        const val ORIGEN = "_Origen"
        const val DESTINO = "_Destino"
        const val TIPO = "_TIPO"
        const val IMPORTE = "_Importe"
        const val COMISION = "_Comisión"
        const val CONCEPTO = "_Concepto"
        const val REFERENCIA = "_Referencia"
        const val TITULO = "_TITULO"
        const val BENEFICIARIO = "_Beneficiario"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // Hashtable iteration order is not fixed, so when two keys share a suffix, such as
        // "A_Importe" and "B_Importe", whichever comes last sets importe.
        ht.keys.forEach { key ->
            if (key is String?) {
                key?.let {
                    if (key.endsWith(ORIGEN)) {
                        // This cast, like the ones below, throws ClassCastException when the value
                        // is present but not a String.
                        this.origen = ht[key] as String?
                    }
                    if (key.endsWith(DESTINO)) {
                        this.destino = ht[key] as String?
                    }
                    if (key.endsWith(IMPORTE)) {
                        this.importe = ht[key] as String?
                    }
                    if (key.endsWith(REFERENCIA)) {
                        this.referencia = ht[key] as String?
                    }
                    if (key.endsWith(TITULO)) {
                        this.titulo = ht[key] as String?
                    }
                    if (key.endsWith(CONCEPTO)) {
                        this.concepto = ht[key] as String?
                    }
                    if (key.endsWith(TIPO)) {
                        this.tipo = ht[key] as String?
                    }
                    if (key.endsWith(COMISION)) {
                        this.comision = ht[key] as String?
                    }
                    if (key.endsWith(BENEFICIARIO)) {
                        this.beneficiario = ht[key] as String?
                    }
                }
            }
        }
    }

}
