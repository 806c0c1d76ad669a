/*
 * Holds one client contract record read from JSON under uppercase Spanish keys. Every property is
 * a non-null String. Number-like values such as the pending-signature count therefore stay as
 * text, as do the language and the display formats for accounts, dates, amounts and cards, and
 * callers must parse them themselves.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientContractDTO(
    @Json(name = "ID_CLIENTE_CONTRATO")
    val idClientContract: String,
    @Json(name = "NUMERO_DE_CLIENTE")
    val clientNumber: String,
    @Json(name = "ID_CONTRATO")
    val idContract: String,
    @Json(name = "DENOMINACION_CONTRATO")
    val contractDenomination: String,
    @Json(name = "NOTIF_HASH_ID")
    val notifHashId: String,
    @Json(name = "NUM_FIRMAS_PENDIENTES")
    val numPendingSign: String,
    @Json(name = "IDIOMA")
    val language: String,
    @Json(name = "FORMATO_CUENTA")
    val accountFormat: String,
    @Json(name = "FORMATO_FECHA")
    val dateFormat: String,
    @Json(name = "FORMATO_IMPORTE")
    val amountFormat: String,
    @Json(name = "FORMATO_TARJETA")
    val cardFormat: String,
)
