/*
 * Serializable, mutable contract for items usable as an OperationSuccessModel source; only
 * transferibleType, alias and isMultiPocket are non-null.
 */
package com.elroro.core.models

import java.io.Serializable

interface Transferible : Serializable {
    var transferibleType: String
    var iban: String?
    var numero: String?
    var moneda_host: String?
    var alias: String
    var tipo: String?
    var saldo: Long?
    var notif_hash_id: String?
    var isMultiPocket: Boolean

    /**
     * The two transferibleType values defined by this contract.
     */
    companion object {
        const val TYPE_CARD = "Transferible.TYPE_CARD"
        const val TYPE_ACCOUNT = "Transferible.TYPE_ACCOUNT"
    }
}
