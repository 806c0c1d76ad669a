/*
 * Maps a provision migration payload onto five non-null strings; the NEW_SHARED key fills the
 * property named platform.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi codegen builds this class's adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class ProvisionMigrationEnterpriseDTO(
        @Json(name = "RESULTADO") val result: String,
        @Json(name = "CGID") val cgid: String,
        @Json(name = "NLICENCIA") val nlicencia: String,
        @Json(name = "NEW_SHARED") val platform: String,
        @Json(name = "AVISO") val warning: String
)
