/*
 * Converts DownloadPdfRequestDto to and from a JSON object with Moshi. The Moshi instance supplies
 * both adapters once, at construction. fromJson matches each key against a fixed option table by
 * index. It reads the three strings through one shared nullable adapter and the PDF type through
 * its own adapter, then builds the DTO. toJson writes the same four keys in the same order.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadPDFRequestDTO_DownloadPdfRequestDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadPDFRequestDTO.DownloadPdfRequestDto>() {

    /**
     * The order here matters, because selectName returns an index into this list and the branches
     * in fromJson rely on it: 0 is NUM, 1 is REFERENCIA_OPERACION, 2 is CUENTA and 3 is TIPO_PDF.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "NUM",
            "REFERENCIA_OPERACION",
            "CUENTA",
            "TIPO_PDF"
        )

    /**
     * A single adapter serves all three nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "idAccountsOrCards"
        )

    private val pdfTypeDTOAdapter: JsonAdapter<PdfTypeDTO> =
        moshi.adapter(
            PdfTypeDTO::class.java,
            emptySet<Annotation>(),
            "pdfType"
        )

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("DownloadPDFRequestDTO.DownloadPdfRequestDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadPDFRequestDTO.DownloadPdfRequestDto {
        var idAccountsOrCards: String? = null
        var operationReference: String? = null
        var account: String? = null
        var pdfType: PdfTypeDTO? = null
        reader.beginObject()
        // Keys may arrive in any order. If a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // 1: idAccountsOrCards
                    idAccountsOrCards = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // 2: operationReference
                    operationReference = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    // 3: account
                    account = nullableStringAdapter.fromJson(reader)
                }
                // If TIPO_PDF is present but holds null, parsing fails at once instead of waiting
                // for construction.
                3 -> {
                    // 4: pdfType
                    pdfType =
                        pdfTypeDTOAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("pdfType", "TIPO_PDF", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the reader would stay positioned on it
                    // and the next hasNext/selectName would misread it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If TIPO_PDF never appeared, pdfType is still null here and construction throws. Absent
        // string keys simply stay null.
        return DownloadPDFRequestDTO.DownloadPdfRequestDto(
            idAccountsOrCards = idAccountsOrCards,
            operationReference = operationReference,
            account = account,
            pdfType = pdfType ?: throw Util.missingProperty("pdfType", "TIPO_PDF", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DownloadPDFRequestDTO.DownloadPdfRequestDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("NUM")
        nullableStringAdapter.toJson(writer, value.idAccountsOrCards)
        writer.name("REFERENCIA_OPERACION")
        nullableStringAdapter.toJson(writer, value.operationReference)
        writer.name("CUENTA")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("TIPO_PDF")
        pdfTypeDTOAdapter.toJson(writer, value.pdfType)
        writer.endObject()
    }
}
