/*
 * Reads and writes DownloadPdfResponseDTO as a JSON object with a single PDF key and delegates the
 * bytes to a ByteArray adapter obtained from Moshi. fromJson skips unknown keys and records in a
 * bit mask whether PDF appeared. It then calls the class's default-argument constructor, looked up
 * by reflection on first use and cached.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DownloadPdfResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadPdfResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PDF")
    private val nullableByteArrayAdapter: JsonAdapter<ByteArray?> = moshi.adapter(
        ByteArray::class.java, emptySet(), "pdf"
    )

    @Volatile
    private var constructorRef: Constructor<DownloadPdfResponseDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadPdfResponseDTO)"
    }

    override fun fromJson(reader: JsonReader): DownloadPdfResponseDTO {
        reader.beginObject()
        var pdf: ByteArray? = null
        // Bit 0 set means pdf takes its declared default; -1 starts with it set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the request adapters, a JSON null is accepted here, and it still clears
                // bit 0 (0xfffffffe), so an explicit null is kept as given, while an absent key
                // keeps the default.
                0 -> {
                    pdf = nullableByteArrayAdapter.fromJson(reader)
                    // pdf was read, so its default value must not be used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists the ByteArray, the Int mask and the marker type; newInstance passes
        // null in the marker slot.
        val localConstructor: Constructor<DownloadPdfResponseDTO> = this.constructorRef
            ?: DownloadPdfResponseDTO::class.java.getDeclaredConstructor(
                ByteArray::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            pdf,
            mask0,
            null
        )
    }

    /**
     * A null value throws; otherwise the PDF key is always written.
     */
    override fun toJson(writer: JsonWriter, value: DownloadPdfResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PDF")
        nullableByteArrayAdapter.toJson(writer, value.pdf)
        writer.endObject()
    }
}
