/*
 * Describes the request bodies sent to fetch a PDF as a sealed hierarchy of three cases, each
 * mapping Kotlin properties to JSON keys for Moshi. Every case sends its pdfType under the same
 * TIPO_PDF key. Two of the cases give pdfType a default value, so callers may leave it out.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class DownloadPDFRequestDTO {
    /**
     * Unlike the other two cases, pdfType here is non-null and has no default, so every caller
     * must supply it.
     */
    @JsonClass(generateAdapter = true)
    data class DownloadPdfRequestDto(
        @Json(name = "NUM") val idAccountsOrCards: String?,
        @Json(name = "REFERENCIA_OPERACION") val operationReference: String?,
        @Json(name = "CUENTA") val account: String?,
        @Json(name = "TIPO_PDF") val pdfType: PdfTypeDTO,
    ) : DownloadPDFRequestDTO()

    /**
     * All fields except pdfType are nullable. Because the defaulted pdfType comes before account,
     * a positional call with eight arguments would put the account value into pdfType, so pass
     * account by name.
     */
    @JsonClass(generateAdapter = true)
    data class MovementProofRequestDTO(
        @Json(name = "CONCEPTO") val concept: String?,
        @Json(name = "TIPO_LARGO") val typeLarge: String?,
        @Json(name = "IMPORTE_CENTIMOS") val amountCents: String?,
        @Json(name = "MONEDA_HOST") val currencyHost: String?,
        @Json(name = "FVALOR_ISO") val fValueISO: String?,
        @Json(name = "F_CONTABLE_ISO") val fContableISO: String?,
        @Json(name = "OP_DATE_TIME_STAMP_ISO") val opDateTimeStampIO: String?,
        @Json(name = "TIPO_PDF") val pdfType: PdfTypeDTO = PdfTypeDTO.FLAG_JUSTIFICANTE_MOVIMIENTO,
        @Json(name = "CUENTA") val account: String?,
    ) : DownloadPDFRequestDTO()


    /**
     * The five identifiers are nullable strings, and pdfType defaults to FLAG_LEGACY_MAIL.
     */
    @JsonClass(generateAdapter = true)
    data class DownloadPdfRequestFileRecordDTO(
        @Json(name = "APP_ID") val appId: String?,
        @Json(name = "COLECCION_ID") val collectionId: String?,
        @Json(name = "GRUPO_ID") val groupId: String?,
        @Json(name = "SECUENCIA_ID") val sequenceId: String?,
        @Json(name = "OBJ_ID") val objectId: String?,
        @Json(name = "TIPO_PDF") val pdfType: PdfTypeDTO = PdfTypeDTO.FLAG_LEGACY_MAIL,
    ) : DownloadPDFRequestDTO()

}
