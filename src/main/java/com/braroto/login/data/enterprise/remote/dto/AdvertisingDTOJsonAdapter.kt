/*
 * Converts AdvertisingDTO to and from JSON that uses uppercase Spanish keys. fromJson reads the
 * object once, matches each key against a prebuilt options table and skips unknown keys, then
 * builds the DTO only if a non-null URL was seen. toJson writes all three keys in a fixed order.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdvertisingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisingDTO>() {
    /**
     * The order here sets the indexes in fromJson's when branches: 0 is version, 1 is url and 2 is
     * the JavaScript flag.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("VERSION_PUBLICIDAD", "URL_PUBLICIDAD", "JAVASCRIPT_ENABLED")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = "GeneratedJsonAdapter(AdvertisingDTO)"
    override fun fromJson(reader: JsonReader): AdvertisingDTO {
        reader.beginObject()
        var version: String? = null
        var url: String? = null
        var enableJavascript: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, so extra fields from the
            // server are skipped instead of failing the parse.
            when (reader.selectName(options)) {
                0 -> version = nullableStringAdapter.fromJson(reader)
                // A URL key that is present but holds JSON null fails here, which is separate from
                // a missing key, handled below.
                1 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "URL_PUBLICIDAD", reader)
                2 -> enableJavascript = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If URL_PUBLICIDAD never appeared, url is still null and this throws; when a key repeats,
        // its last value wins.
        return AdvertisingDTO(version, url ?: throw
        Util.missingProperty("url", "URL_PUBLICIDAD", reader), enableJavascript)
    }

    override fun toJson(writer: JsonWriter, value: AdvertisingDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("VERSION_PUBLICIDAD")
        nullableStringAdapter.toJson(writer, value.version)

        writer.name("URL_PUBLICIDAD")
        stringAdapter.toJson(writer, value.url)

        writer.name("JAVASCRIPT_ENABLED")
        nullableStringAdapter.toJson(writer, value.enableJavascript)

        writer.endObject()
    }
}
