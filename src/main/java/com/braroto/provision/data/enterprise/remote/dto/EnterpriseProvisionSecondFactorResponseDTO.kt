/*
 * Moshi maps the second-factor reply onto nullable strings that default to null. It matches the
 * init reply except that it has no NACTIVA, so any absent key reads as null.
 */
package com.braroto.provision.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnterpriseProvisionSecondFactorResponseDTO(
    @Json(name = "RESULTADO") val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val changePIN: String? = null,
    @Json(name = "MSISDN") val MSISDN: String? = null,
    @Json(name = "CGID") val cGID: String? = null
)
