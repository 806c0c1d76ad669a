/*
 * Serializable base holding an account's transfer data, such as its balance as text and as a Long,
 * alias, currency and IBAN.
 */
package com.braroto.features.inbanktransfers.models

import java.io.Serializable

abstract class TransferibleModel : Serializable {



    var transferBalance: String? = null
    var transferBalance_centimos: Long? = null
    var transferAlias : String? = null
    var transferNumber: String? = null
    var transferCurrency: String? = null
    var transferCurrency_host : String? = null
    var transferCoin : String? = null
    var transferIban : String? = null
    var transferInitials: String? = null

    /**
     * Each subclass fills these fields itself.
     */
    abstract fun setTransferValues()
}
