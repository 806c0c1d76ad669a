/*
 * Converts EnterpriseContractLogRequestDTO to and from a JSON object keyed ID_CLIENTE_CONTRATO and
 * ID_USUARIO_ONLINE. fromJson collects both keys in any order and skips unknown ones. It then
 * requires the contract ID to be present and non-null, while the online ID may be absent or null.
 * toJson writes both keys in the same fixed order.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnterpriseContractLogRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterpriseContractLogRequestDTO>() {
  /**
   * Positions 0 and 1 in this list are the branch numbers in fromJson's when, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID_CLIENTE_CONTRATO",
      "ID_USUARIO_ONLINE")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contractID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "onlineID")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("EnterpriseContractLogRequestDTO").append(')') }

  override fun fromJson(reader: JsonReader): EnterpriseContractLogRequestDTO {
    var contractID: String? = null
    var onlineID: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null contract ID fails at once with unexpectedNull, and if the key repeats the last
        // value wins.
        0 -> contractID = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contractID", "ID_CLIENTE_CONTRATO", reader)
        1 -> onlineID = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnterpriseContractLogRequestDTO(
        contractID = contractID ?: throw Util.missingProperty("contractID", "ID_CLIENTE_CONTRATO",
            reader),
        onlineID = onlineID
    )
  }

  override fun toJson(writer: JsonWriter, value: EnterpriseContractLogRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID_CLIENTE_CONTRATO")
    stringAdapter.toJson(writer, value.contractID)
    writer.name("ID_USUARIO_ONLINE")
    nullableStringAdapter.toJson(writer, value.onlineID)
    writer.endObject()
  }
}
