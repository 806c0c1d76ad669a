/*
 * Request body for PIN recovery, with each property mapped to an uppercase JSON key through
 * Moshi's @Json. Every field is nullable and defaults to null, so a caller sets only the fields it
 * needs.
 */
package com.braroto.pinrecovery.data.remote.dto

import com.squareup.moshi.Json

data class PinRecoveryRequestDto(
    @Json(name = "NACTIVA") val nActiva: String? = null,
    @Json(name = "ALIAS") val alias: String? = null,
    @Json(name = "NUMEROTARJETA") val cardNumber: String? = null,
    @Json(name = "CVV") val cvv: String? = null,
    @Json(name = "CADUCIDAD") val expiryDate: String? = null,
    @Json(name = "SECOND_FACTOR") val secondFactor: String? = null,
    @Json(name = "ID_SESION") val idSession: String? = null,
    @Json(name = "MSISDN") val msisdn: String? = null,
    @Json(name = "TELEFONO") val phone: String? = null,
    @Json(name = "PREFIJO") val prefix: String? = null,
)
