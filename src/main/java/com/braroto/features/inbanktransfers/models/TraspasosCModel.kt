/*
 * Parses a transfer operation response. The base class fills the screen model, then this class
 * reads currency, amount, result, immediate-transfer fields and a list of fee entries. Each scalar
 * is copied only when its key is present, so absent keys leave earlier values in place.
 */
package com.braroto.features.inbanktransfers.models

import java.util.Hashtable
import java.util.Vector

class TraspasosCModel : TransferOperationModel() {
    companion object{
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val IMPORTE = "IMPORTE"
        const val IMPORTE_CENTIMOS = "IMPORTE_CENTIMOS"
        const val RESULTADO = "RESULTADO"
        const val COMISION = "COMISION"
        const val COSTE_TRANSFERENCIA_INMEDIATA = "COSTE_TRANSFERENCIA_INMEDIATA"
        const val SOPORTA_TRANSFERENCIA_INMEDIATA = "SOPORTA_TRANSFERENCIA_INMEDIATA"

    }

    var moneda: String? = null
    var moneda_host: String? = null
    var importe: String? = null
    var importe_centimos: Long? = null
    var resultado: String? = null
    var comisiones = ArrayList<ComissionModel>()
    var costeTransferenciaInmediata: String? = null
    var soportaTransferenciaInmediata: String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // Runs first so the PANTALLA entry is parsed before this class's own keys.
        super.fromHashtable(ht)
        if (ht.containsKey(COMISION)) {
            // Expects a Vector of Hashtables; any other value type makes the cast or the iteration
            // throw.
            val objectComision = ht[COMISION] as Vector<Hashtable<*, *>>
            for (itemObj in objectComision) {
                val comisionModel = ComissionModel()
                comisionModel.fromHashtable(itemObj)
                // Entries are appended and not cleared here, so parsing the same instance twice
                // duplicates fees.
                comisiones.add(comisionModel)
            }
        }
        if (ht.containsKey(MONEDA)) {
            moneda = ht.get(MONEDA) as String?
        }
        if (ht.containsKey(MONEDA_HOST)) {
            moneda_host =  ht.get(MONEDA_HOST) as String?
        }
        if (ht.containsKey(RESULTADO)) {
            resultado = ht.get(RESULTADO) as String?
        }
        if (ht.containsKey(IMPORTE)) {
            importe = ht.get(IMPORTE) as String?
        }
        if (ht.containsKey(IMPORTE_CENTIMOS)) {
            // Text is parsed as a whole number, so "1250" gives 1250, while "12,50" or a missing
            // value gives null.
            importe_centimos = (ht.get(IMPORTE_CENTIMOS) as String?)?.toLongOrNull()
        }
        if (ht.containsKey(COSTE_TRANSFERENCIA_INMEDIATA)) {
            costeTransferenciaInmediata = ht.get(COSTE_TRANSFERENCIA_INMEDIATA) as String?
        }
        if (ht.containsKey(SOPORTA_TRANSFERENCIA_INMEDIATA)) {
            soportaTransferenciaInmediata =  ht.get(SOPORTA_TRANSFERENCIA_INMEDIATA) as String?
        }
    }

}
