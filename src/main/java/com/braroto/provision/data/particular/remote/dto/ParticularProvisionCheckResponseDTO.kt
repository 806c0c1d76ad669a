/*
 * Holds the decoded reply to the check call, keeping each value as a raw string keyed by the
 * server's field names.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so the adapter accepts a reply that omits any key
 * and leaves that field null.
 */
@JsonClass(generateAdapter = true)
internal data class ParticularProvisionCheckResponseDTO(
    @Json(name ="RESULTADO")
    val result: String? = null,
    @Json(name ="CAMBIO_PIN_OBLIGATORIO")
    val changePIN: String? = null,
    @Json(name ="MSISDN")
    val MSISDN: String? = null,
    @Json(name ="CGID")
    val cGID: String? = null,
    @Json(name ="NLICENCIA")
    val licence: String? = null,
    @Json(name ="NEW_SHARED")
    val shared: String? = null,
    @Json(name ="AVISO")
    val advice: String? = null
)
