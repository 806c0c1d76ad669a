/*
 * Holds the user's transfer input: origin and destination as MutableLiveData so they can be
 * observed, plus the amount in cents and the concept.
 */
package com.braroto.features.inbanktransfers.models

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

data class InBankTransferRequest(var origen: MutableLiveData<TransferibleModel> = MutableLiveData(),
                                 var destino: MutableLiveData<TransferibleModel> = MutableLiveData(),
                                 var importe_centimos: Long? = null,
                                 var concepto: String = "") : Serializable {

    fun btnEnabled() : Boolean {
        // An origin with a number is needed, and the trimmed concept must be 1 to 50 characters long.
        return (!origen.value?.transferNumber.isNullOrEmpty() && importe_centimos != null
                && concepto.trim().length in 1..50)

    }

    /**
     * Looser than btnEnabled, because an empty transferNumber passes and the concept is not
     * checked.
     */
    fun canConsultComission() : Boolean {
        return origen.value?.transferNumber != null && importe_centimos != null
    }
}
