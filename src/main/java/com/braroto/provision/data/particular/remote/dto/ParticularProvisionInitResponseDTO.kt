/*
 * Decodes the provisioning init reply. Every field is a nullable String that defaults to null, so
 * a key missing from the JSON leaves that property null instead of failing.
 */
package com.braroto.provision.data.particular.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticularProvisionInitResponseDTO(
    @Json(name = "RESULTADO")
    val result: String? = null,
    @Json(name = "CAMBIO_PIN_OBLIGATORIO")
    val changePIN: String? = null,
    @Json(name = "MSISDN")
    val MSISDN: String? = null,
    @Json(name = "CGID")
    val cGID: String? = null,
    @Json(name = "NACTIVA")
    val nActiva: String? = null,

    )
