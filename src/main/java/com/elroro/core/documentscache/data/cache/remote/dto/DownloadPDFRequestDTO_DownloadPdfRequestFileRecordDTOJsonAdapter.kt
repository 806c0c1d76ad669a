/*
 * Converts the file-record part of a PDF download request between a JSON object with upper-case
 * keys and DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO. Reading makes one pass over the
 * object and matches each key to a position in options. It keeps the values in locals, then builds
 * the result through the class's default-argument constructor, which it finds by reflection on
 * first use and caches. Writing emits all six keys in a fixed order, and both directions use the
 * two delegate adapters taken from Moshi at construction.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DownloadPDFRequestDTO_DownloadPdfRequestFileRecordDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO>() {
    /**
     * The order of these keys fixes the index that selectName returns, so the branches in fromJson
     * must be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "APP_ID",
            "COLECCION_ID",
            "GRUPO_ID",
            "SECUENCIA_ID",
            "OBJ_ID",
            "TIPO_PDF"
        )
    /**
     * This single adapter reads and writes all five ID keys; the name passed here only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "appId"
    )
    private val pdfTypeDTOAdapter: JsonAdapter<PdfTypeDTO> = moshi.adapter<PdfTypeDTO>(
        PdfTypeDTO::class.java, emptySet(), "pdfType"
    )

    /**
     * Caches the reflective lookup. It is volatile so one thread's result is visible to others; if
     * two first calls race, both look it up and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO)"
    }

    override fun fromJson(reader: JsonReader): DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO {
        reader.beginObject()
        // Bit i set means constructor parameter i takes its default; -1 starts with every bit set,
        // and only the pdfType branch clears one.
        var mask0 = -1
        var appId: String? = null
        var collectionId: String? = null
        var groupId: String? = null
        var sequenceId: String? = null
        var objectId: String? = null
        var pdfType: PdfTypeDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = nullableStringAdapter.fromJson(reader)
                1 -> collectionId = nullableStringAdapter.fromJson(reader)
                2 -> groupId = nullableStringAdapter.fromJson(reader)
                3 -> sequenceId = nullableStringAdapter.fromJson(reader)
                4 -> objectId = nullableStringAdapter.fromJson(reader)
                // A JSON null for TIPO_PDF fails via unexpectedNull, naming both the property and
                // the key. Clearing bit 5 (0x20, pdfType's sixth position) makes the constructor
                // keep the value read; if the key is absent, the bit stays set.
                5 -> {
                    pdfType = pdfTypeDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pdfType", "TIPO_PDF", reader)
                    // pdfType was read, so its default value must not be used
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup must list six property types, then the Int mask, then the marker type,
        // exactly as the constructor declares them; the trailing null passed in newInstance fills
        // that marker slot.
        val localConstructor: Constructor<DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO> =
            this.constructorRef
                ?: DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PdfTypeDTO::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            appId,
            collectionId,
            groupId,
            sequenceId,
            objectId,
            pdfType,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than writing JSON null; each property is passed to its adapter as
     * it is, nulls included.
     */
    override fun toJson(writer: JsonWriter, value: DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("APP_ID")
        nullableStringAdapter.toJson(writer, value.appId)
        writer.name("COLECCION_ID")
        nullableStringAdapter.toJson(writer, value.collectionId)
        writer.name("GRUPO_ID")
        nullableStringAdapter.toJson(writer, value.groupId)
        writer.name("SECUENCIA_ID")
        nullableStringAdapter.toJson(writer, value.sequenceId)
        writer.name("OBJ_ID")
        nullableStringAdapter.toJson(writer, value.objectId)
        writer.name("TIPO_PDF")
        pdfTypeDTOAdapter.toJson(writer, value.pdfType)
        writer.endObject()
    }
}
