/*
 * Result of a PIN recovery call: a title and text, plus a session id and NACTIVA value, all
 * nullable.
 */
package com.braroto.pinrecovery.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi uses RecoveryPinResultDtoJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
class RecoveryPinResultDto(
    @Json(name = RESULT_TITLE) val title: String?,
    @Json(name = RESULT_TEXT) val text: String?,
    @Json(name = ID_SESION) val idSession: String?,
    @Json(name = NACTIVA) val nactiva: String?,
)
