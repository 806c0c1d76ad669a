/*
 * Moshi's generated adapter maps the uppercase keys of the enterprise provisioning init reply onto
 * nullable strings; each field defaults to null, so a missing key parses as null instead of
 * failing.
 */
package com.braroto.provision.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterpriseProvisionInitResponseDTO(
    @Json(name = "RESULTADO") val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val changePIN: String? = null,
    @Json(name = "MSISDN") val MSISDN: String? = null,
    @Json(name = "CGID") val cGID: String? = null,
    @Json(name = "NACTIVA") val nActiva: String? = null
)
