/*
 * Converts ReinforcementSelectionDTO to and from a JSON object with three string members:
 * RESULTADO_ACCION, PERMISO and TERMINAL_ID. fromJson reads the object in one pass, matching names
 * by index against the options table, and builds the DTO only after endObject. toJson writes the
 * three members in that fixed order. Both directions share one String adapter taken from the
 * supplied Moshi instance.
 */
package com.alnezo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReinforcementSelectionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReinforcementSelectionDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO_ACCION", "PERMISO", "TERMINAL_ID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ReinforcementSelectionDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ReinforcementSelectionDTO {
    var result: String? = null
    var permission: String? = null
    var deviceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 to 2 in the order given to Options.of, or -1 for any other name. The
      // -1 branch skips unknown members, so extra fields are tolerated. A repeated name overwrites
      // the earlier value.
      when (reader.selectName(this.options)) {
        0 -> result = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "RESULTADO_ACCION", reader)
        1 -> permission = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permission", "PERMISO", reader)
        2 -> deviceId = this.stringAdapter
            .fromJson(reader)
            ?: throw Util.unexpectedNull("deviceId", "TERMINAL_ID", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A member given as JSON null has already thrown unexpectedNull above. One that never appeared
    // throws missingProperty here, so the DTO never holds a null.
    return ReinforcementSelectionDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO_ACCION", reader),
        permission = permission ?: throw Util.missingProperty("permission", "PERMISO", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "TERMINAL_ID", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReinforcementSelectionDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO_ACCION")
    this.stringAdapter.toJson(writer, value.result)
    writer.name("PERMISO")
    this.stringAdapter.toJson(writer, value.permission)
    writer.name("TERMINAL_ID")
    this.stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
