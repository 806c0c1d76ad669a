package com.alnezo.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO representing the ReinforcementSelection response model, used for the
 * network communication.
 */
@JsonClass(generateAdapter = true)
data class ReinforcementSelectionResponseDTO(
  @Json(name = "RESULTADO") val result: String
)
