package com.alnezo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing the ReinforcementSelection model, used for the
 * network communication.
 */
@JsonClass(generateAdapter = true)
data class ReinforcementSelectionDTO(
  @Json(name = "RESULTADO_ACCION") val result: String,
  @Json(name = "PERMISO") val permission: String,
  @Json(name = "TERMINAL_ID") val deviceId: String
)
