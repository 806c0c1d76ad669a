/*
 * Holds one advertising entry read from JSON; only the URL is required, while version and the
 * JavaScript flag may be null.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertisingDTO(
    @Json(name = "VERSION_PUBLICIDAD")
    val version: String?,
    @Json(name = "URL_PUBLICIDAD")
    val url: String,
    @Json(name = "JAVASCRIPT_ENABLED")
    val enableJavascript: String?,
)
