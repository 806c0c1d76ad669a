/*
 * Holds the reply to the second-factor provision request, which Moshi parses from JSON.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so keys the reply omits parse as null instead of
 * failing.
 */
@JsonClass(generateAdapter = true)
internal data class ParticularProvisionSecondFactorResponseDTO(
    @Json(name = "RESULTADO") val result : String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO") val changePIN : String? = null,
    @Json(name = "MSISDN") val MSISDN : String? = null,
    @Json(name = "CGID") val cGID : String? = null
)
