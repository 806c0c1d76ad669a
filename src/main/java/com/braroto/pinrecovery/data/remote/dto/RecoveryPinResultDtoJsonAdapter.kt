/*
 * Moshi adapter that reads and writes RecoveryPinResultDto one field at a time. It matches keys
 * against a fixed options list and sends every value through a single shared nullable String
 * adapter. Reading skips unknown keys, and writing always emits all four keys.
 */
package com.braroto.pinrecovery.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecoveryPinResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryPinResultDto>() {

    /**
     * Each index here matches a branch in fromJson, so reordering one without the other swaps
     * fields.
     */
    private val options = JsonReader.Options.of(
        "RESULT_TITLE",
        "RESULT_TEXT",
        "ID_SESION",
        "NACTIVA"
    )

    /**
     * One delegate serves all four String? fields and passes a JSON null through as null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(RecoveryPinResultDto)"

    override fun fromJson(reader: JsonReader): RecoveryPinResultDto {
        reader.beginObject()
        var title: String? = null
        var text: String? = null
        var idSession: String? = null
        var nactiva: String? = null
        while (reader.hasNext()) {
            // selectName returns the option's index, or -1 for a key not in options.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> idSession = nullableStringAdapter.fromJson(reader)
                3 -> nactiva = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON stay null, and a repeated key keeps its last value.
        return RecoveryPinResultDto(title, text, idSession, nactiva)
    }

    override fun toJson(writer: JsonWriter, value: RecoveryPinResultDto?) {
        // Only a null root object is rejected, while null fields are written through the delegate.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These literals must stay equal to the constants RESULT_TITLE, RESULT_TEXT, ID_SESION and
        // NACTIVA.
        writer.name("RESULT_TITLE")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("RESULT_TEXT")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("ID_SESION")
        nullableStringAdapter.toJson(writer, value.idSession)
        writer.name("NACTIVA")
        nullableStringAdapter.toJson(writer, value.nactiva)
        writer.endObject()
    }
}
