/*
 * Maps a flat response table onto nullable string fields describing a transfer screen, such as
 * origin, destination, amount and fee. Each string key is tested against every suffix, so one pass
 * over the table sets whichever fields appear.
 */
package com.braroto.features.inbanktransfers.models

import com.elroro.coreui.base.BaseModel
import java.util.Hashtable

class TransferScreenModel : BaseModel{
    companion object{
        const val ORIGEN = "_Origen"
        const val DESTINO = "_Destino"
        const val IMPORTE = "_Importe"
        const val REFERENCIA = "_Referencia"
        const val TITULO = "_TITULO"
        const val CONCEPTO = "_Concepto"
        const val TIPO = "_TIPO"
        const val BENEFICIARIO =  "_Beneficiario"
        const val COMISION =  "_Comisión"
    }
    var origen: String? = null
    var destino: String? = null
    var importe: String? = null
    var referencia: String? = null
    var titulo : String? = null
    var concepto : String? = null
    var tipo : String? = null
    var beneficiario : String? = null
    var comision : String? = null

    override fun fromHashtable(ht: Hashtable<*, *>) {
        val keys = ht.keys
        // Keys carry a prefix; fields are matched by their suffix
        for(obkey in keys){
            // Non-string keys become null here and are skipped rather than failing.
            val key : String? =  (obkey as? String)
            if(key!= null) {
                // Suffix tests are case-sensitive and not exclusive. If two keys share a suffix,
                // the one seen later in Hashtable iteration order wins, and that order is
                // unspecified.
                if(key.endsWith(ORIGEN)){
                    // Throws ClassCastException when the value is not a String. Fields with no
                    // matching key keep their earlier value.
                    origen = ht[key] as String?
                }
                if(key.endsWith(DESTINO)){
                    destino = ht[key] as String?
                }
                if(key.endsWith(IMPORTE)){
                    importe = ht[key] as String?
                }
                if(key.endsWith(REFERENCIA)){
                    referencia = ht[key] as String?
                }
                if(key.endsWith(TITULO)){
                    titulo = ht[key] as String?
                }
                if(key.endsWith(CONCEPTO)){
                    concepto = ht[key] as String?
                }
                if(key.endsWith(TIPO)){
                    tipo = ht[key] as String?
                }
                if(key.endsWith(COMISION)){
                    comision = ht[key] as String?
                }
                if(key.endsWith(BENEFICIARIO)){
                    beneficiario = ht[key] as String?
                }
            }
        }
    }

}
