/*
 * Data class for one client contract; only numPendingSign is mutable, and equality compares all
 * eleven string fields.
 */
package com.braroto.login.domain.enterprise.model

data class ClientContract(
    val idClientContract: String,
    val clientNumber: String,
    val idContract: String,
    val contractDenomination: String,
    val notifHashId: String,
    var numPendingSign: String,
    val language: String,
    val accountFormat: String,
    val dateFormat: String,
    val amountFormat: String,
    val cardFormat: String,
)
