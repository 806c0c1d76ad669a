/*
 * Describes the provisioning check response, with each Kotlin property read from an uppercase JSON
 * key by a Moshi-generated adapter.
 */
package com.braroto.provision.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is a nullable String defaulting to null, so a response lacking any key still parses.
 */
@JsonClass(generateAdapter = true)
data class EnterpriseProvisionCheckResponseDTO(
    @Json(name = "RESULTADO")
    val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val changePIN: String? = null,
    @Json(name = "MSISDN")
    val MSISDN: String? = null,
    @Json(name = "CGID")
    val cGID: String? = null,
    @Json(name = "NLICENCIA")
    val licence: String? = null,
    @Json(name = "NEW_SHARED")
    val shared: String? = null,
    @Json(name = "AVISO")
    val advice: String? = null
)
