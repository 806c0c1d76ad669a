/*
 * Converts a movement-proof request between a nine-key JSON object and
 * DownloadPDFRequestDTO.MovementProofRequestDTO. fromJson reads keys in any order, maps each to
 * its index in options, skips unknown keys, and stores values in locals. It then passes those
 * values and a default-tracking bit mask to the class's default-argument constructor, which it
 * finds by reflection once and caches in constructorRef. toJson writes the nine keys in the
 * declared order, with TIPO_PDF before CUENTA. Every key except TIPO_PDF goes through one shared
 * nullable String adapter; TIPO_PDF goes through the PdfTypeDTO adapter.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DownloadPDFRequestDTO_MovementProofRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadPDFRequestDTO.MovementProofRequestDTO>() {
    /**
     * The position of each key is the number its branch matches in fromJson, for example CUENTA is
     * 8 and TIPO_PDF is 7, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "CONCEPTO",
            "TIPO_LARGO",
            "IMPORTE_CENTIMOS",
            "MONEDA_HOST",
            "FVALOR_ISO",
            "F_CONTABLE_ISO",
            "OP_DATE_TIME_STAMP_ISO",
            "TIPO_PDF",
            "CUENTA"
        )
    /**
     * This one adapter is shared by all eight text keys, including the amount in cents, which is
     * kept as a string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "concept"
    )
    private val pdfTypeDTOAdapter: JsonAdapter<PdfTypeDTO> = moshi.adapter<PdfTypeDTO>(
        PdfTypeDTO::class.java, emptySet(), "pdfType"
    )

    /**
     * Caches the constructor lookup. It is volatile so a value found on one thread is seen on
     * others; racing first calls each do the lookup and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<DownloadPDFRequestDTO.MovementProofRequestDTO>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(DownloadPDFRequestDTO.MovementProofRequestDTO)"
    }

    override fun fromJson(reader: JsonReader): DownloadPDFRequestDTO.MovementProofRequestDTO {
        reader.beginObject()
        // Each set bit marks a parameter whose default the constructor should use; -1 marks all of
        // them, and only the TIPO_PDF branch clears a bit.
        var mask0 = -1
        var concept: String? = null
        var typeLarge: String? = null
        var amountCents: String? = null
        var currencyHost: String? = null
        var fValueISO: String? = null
        var fContableISO: String? = null
        var opDateTimeStampIO: String? = null
        var pdfType: PdfTypeDTO? = null
        var account: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> concept = nullableStringAdapter.fromJson(reader)
                1 -> typeLarge = nullableStringAdapter.fromJson(reader)
                2 -> amountCents = nullableStringAdapter.fromJson(reader)
                3 -> currencyHost = nullableStringAdapter.fromJson(reader)
                4 -> fValueISO = nullableStringAdapter.fromJson(reader)
                5 -> fContableISO = nullableStringAdapter.fromJson(reader)
                6 -> opDateTimeStampIO = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails with unexpectedNull. A value clears bit 7 (0x80),
                // matching pdfType as the eighth constructor parameter; a missing key leaves the
                // bit set.
                7 -> {
                    pdfType = pdfTypeDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pdfType", "TIPO_PDF", reader)
                    // pdfType was read, so its default value must not be used
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                // CUENTA comes after TIPO_PDF both in options and in the constructor, so its index
                // is 8 even though pdfType sits between the text fields.
                8 -> account = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists seven Strings, PdfTypeDTO, one more String, the Int mask and the marker
        // type; this order must match the constructor, and newInstance passes values in the same
        // order, ending with a null for the marker.
        val localConstructor: Constructor<DownloadPDFRequestDTO.MovementProofRequestDTO> =
            this.constructorRef
                ?: DownloadPDFRequestDTO.MovementProofRequestDTO::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PdfTypeDTO::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            concept,
            typeLarge,
            amountCents,
            currencyHost,
            fValueISO,
            fContableISO,
            opDateTimeStampIO,
            pdfType,
            account,
            mask0,
            null
        )
    }

    /**
     * Passing null throws; a caller needing nullable output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: DownloadPDFRequestDTO.MovementProofRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CONCEPTO")
        nullableStringAdapter.toJson(writer, value.concept)
        writer.name("TIPO_LARGO")
        nullableStringAdapter.toJson(writer, value.typeLarge)
        writer.name("IMPORTE_CENTIMOS")
        nullableStringAdapter.toJson(writer, value.amountCents)
        writer.name("MONEDA_HOST")
        nullableStringAdapter.toJson(writer, value.currencyHost)
        writer.name("FVALOR_ISO")
        nullableStringAdapter.toJson(writer, value.fValueISO)
        writer.name("F_CONTABLE_ISO")
        nullableStringAdapter.toJson(writer, value.fContableISO)
        writer.name("OP_DATE_TIME_STAMP_ISO")
        nullableStringAdapter.toJson(writer, value.opDateTimeStampIO)
        writer.name("TIPO_PDF")
        pdfTypeDTOAdapter.toJson(writer, value.pdfType)
        writer.name("CUENTA")
        nullableStringAdapter.toJson(writer, value.account)
        writer.endObject()
    }
}
