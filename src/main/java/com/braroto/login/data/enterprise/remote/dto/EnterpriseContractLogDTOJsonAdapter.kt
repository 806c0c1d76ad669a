/*
 * Converts EnterpriseContractLogDTO to and from a JSON object with upper-case Spanish keys, using
 * Moshi. fromJson reads keys in any order into local variables and skips unknown keys. It then
 * builds the DTO, throwing if any of the five required string fields is missing or null. The
 * advertising and internal campaign URL fields may be absent or null. toJson writes all seven keys
 * in a fixed order, and the options table must stay aligned with fromJson's branch numbers.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnterpriseContractLogDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterpriseContractLogDTO>() {
  /**
   * selectName returns a key's position in this list, and fromJson's when branches use those
   * positions. For example, "PUBLICIDAD" is index 5, so reordering the list without renumbering
   * the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO",
      "FECHA_ULTIMO_ACCESO", "HORA_ULTIMO_ACCESO", "NUM_MENSAJES_SIN_LEER",
      "MOSTRAR_NUM_MENSAJES_SIN_LEER", "PUBLICIDAD", "URL_CAMPANA_INTERNA")

  /**
   * This one non-null String adapter is shared by all five required fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  private val nullableAdvertisingDTOAdapter: JsonAdapter<AdvertisingDTO?> =
      moshi.adapter(AdvertisingDTO::class.java, emptySet(), "advertising")

  /**
   * Its results are stored without the null check applied to stringAdapter's results, so a JSON
   * null leaves the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "internalCampaignUrl")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EnterpriseContractLogDTO").append(')') }

  override fun fromJson(reader: JsonReader): EnterpriseContractLogDTO {
    // Each local starts as null, so after the loop a null means the key never appeared or, for the
    // two optional fields, was given as null.
    var result: String? = null
    var dateLastAccess: String? = null
    var datetimeLastAccess: String? = null
    var unreadMessages: String? = null
    var showUnreadMessages: String? = null
    var advertising: AdvertisingDTO? = null
    var internalCampaignUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here with unexpectedNull, not later as a missing
        // property.
        0 -> result = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
        1 -> dateLastAccess = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dateLastAccess", "FECHA_ULTIMO_ACCESO", reader)
        2 -> datetimeLastAccess = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("datetimeLastAccess", "HORA_ULTIMO_ACCESO", reader)
        3 -> unreadMessages = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("unreadMessages", "NUM_MENSAJES_SIN_LEER", reader)
        4 -> showUnreadMessages = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("showUnreadMessages", "MOSTRAR_NUM_MENSAJES_SIN_LEER",
            reader)
        5 -> advertising = nullableAdvertisingDTOAdapter.fromJson(reader)
        6 -> internalCampaignUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next entry, so unknown
          // keys never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in written order, so a payload with only "RESULTADO" fails with
    // missingProperty on "FECHA_ULTIMO_ACCESO".
    return EnterpriseContractLogDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO", reader),
        dateLastAccess = dateLastAccess ?: throw Util.missingProperty("dateLastAccess",
            "FECHA_ULTIMO_ACCESO", reader),
        datetimeLastAccess = datetimeLastAccess ?: throw Util.missingProperty("datetimeLastAccess",
            "HORA_ULTIMO_ACCESO", reader),
        unreadMessages = unreadMessages ?: throw Util.missingProperty("unreadMessages",
            "NUM_MENSAJES_SIN_LEER", reader),
        showUnreadMessages = showUnreadMessages ?: throw Util.missingProperty("showUnreadMessages",
            "MOSTRAR_NUM_MENSAJES_SIN_LEER", reader),
        advertising = advertising,
        internalCampaignUrl = internalCampaignUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: EnterpriseContractLogDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RESULTADO")
    stringAdapter.toJson(writer, value.result)
    writer.name("FECHA_ULTIMO_ACCESO")
    stringAdapter.toJson(writer, value.dateLastAccess)
    writer.name("HORA_ULTIMO_ACCESO")
    stringAdapter.toJson(writer, value.datetimeLastAccess)
    writer.name("NUM_MENSAJES_SIN_LEER")
    stringAdapter.toJson(writer, value.unreadMessages)
    writer.name("MOSTRAR_NUM_MENSAJES_SIN_LEER")
    stringAdapter.toJson(writer, value.showUnreadMessages)
    writer.name("PUBLICIDAD")
    // The optional values go through the nullable adapters, and whether a null value is emitted or
    // the key is dropped depends on the writer's serializeNulls setting.
    nullableAdvertisingDTOAdapter.toJson(writer, value.advertising)
    writer.name("URL_CAMPANA_INTERNA")
    nullableStringAdapter.toJson(writer, value.internalCampaignUrl)
    writer.endObject()
  }
}
