/*
 * Holds the reply of the commission query as a list of ComissionModel entries plus several scalar
 * fields. fromHashtable reads each key only when it is present. COMISION must be a Vector of
 * Hashtables, and each one is parsed into its own ComissionModel.
 */
package com.braroto.features.inbanktransfers.models

import com.elroro.coreui.base.BaseModel
import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

class ConsultaComisionTraspasosCModel : BaseModel {

    /**
     * Entries are appended and never cleared, so calling fromHashtable twice on one instance lists
     * each commission twice.
     */
    var comisiones: ArrayList<ComissionModel> = ArrayList()
    var moneda: String? = null
    var moneda_host: String? = null
    var resultado: String? = null
    var importe: String? = null
    var importe_centimos: Long? = null
    var costeTransferenciaInmediate: String? = null
    var soportaTransferenciaInmediata: String? = null


    companion object {
        const val COMISION = "COMISION"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val RESULTADO = "RESULTADO"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val COSTE_TRANSFERENCIA_INMEDIATA = "COSTE_TRANSFERENCIA_INMEDIATA"
        const val SOPORTA_TRANSFERENCIA_INMEDIATA = "SOPORTA_TRANSFERENCIA_INMEDIATA"
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {

        if (ht.containsKey(COMISION)) {
            // A COMISION value that is not a Vector throws ClassCastException, which in
            // ConsultaComisionTraspasosTModelAction ends in the EXIT_ACTION error path.
            val fetchedComission = ht[COMISION] as Vector<Hashtable<*, *>>
            for (item in fetchedComission) {
                val comission = ComissionModel()
                comission.fromHashtable(item)
                this.comisiones.add(comission)
            }
        }

        if (ht.containsKey(MONEDA)) {
            this.moneda = ht[MONEDA] as String?
        }

        if (ht.containsKey(MONEDA_HOST)) {
            this.moneda_host = ht[MONEDA_HOST] as String?
        }

        if (ht.containsKey(RESULTADO)) {
            this.resultado = ht[RESULTADO] as String?
        }

        if (ht.containsKey(IMPORTE)) {
            this.importe = ht[IMPORTE] as String?
        }

        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            // Parsed with toLongOrNull, so "2500" becomes 2500 and a non-numeric string becomes
            // null instead of throwing.
            this.importe_centimos = (ht[IMPORTE_CENTIMOS] as String?)?.toLongOrNull()
        }

        if (ht.containsKey(COSTE_TRANSFERENCIA_INMEDIATA)) {
            this.costeTransferenciaInmediate = ht[COSTE_TRANSFERENCIA_INMEDIATA] as String?
        }

        if (ht.containsKey(SOPORTA_TRANSFERENCIA_INMEDIATA)) {
            // Kept as the raw String; no conversion to Boolean is done.
            this.soportaTransferenciaInmediata = ht[SOPORTA_TRANSFERENCIA_INMEDIATA] as String?
        }


    }



}
