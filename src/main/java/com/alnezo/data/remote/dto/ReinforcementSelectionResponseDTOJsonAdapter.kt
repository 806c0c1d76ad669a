/*
 * Reads and writes ReinforcementSelectionResponseDTO as a JSON object whose one string member is
 * RESULTADO. fromJson skips any other member, and toJson writes only RESULTADO.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ReinforcementSelectionResponseDTO].
 */
class ReinforcementSelectionResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReinforcementSelectionResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ReinforcementSelectionResponseDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): ReinforcementSelectionResponseDTO {
    var result: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A RESULTADO given as JSON null fails here with unexpectedNull. One that is absent fails
        // later with missingProperty when the DTO is built, so both cases throw rather than yield
        // null.
        0 -> result = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReinforcementSelectionResponseDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReinforcementSelectionResponseDTO?) {
    // Writing a null value throws; callers needing nullable output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    this.stringAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
