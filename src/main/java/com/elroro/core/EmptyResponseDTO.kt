/*
 * Holds an optional result string mapped by Gson from RESULTADO.
 */
package com.elroro.core

import com.google.gson.annotations.SerializedName

data class EmptyResponseDTO(
    @SerializedName("RESULTADO") val result: String? = null
)
