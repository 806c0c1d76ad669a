/*
 * Converts document-download requests and responses between domain models and remote DTOs, and
 * reshapes network results and errors for the domain layer. Request mappers copy fields one to
 * one. The exception is the plain download request, which also picks a PDF type based on which
 * optional fields are set. Result mappers keep a Response's data unchanged and replace any Error
 * with a FileErrorDomain of WriteErrorType that carries only the popup text. BaseError.transform
 * sorts errors into Host, Business or Generic by marker substrings in the error string.
 */
package com.elroro.core.documentscache.data

import com.elroro.core.Result
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPDFRequestDTO
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPdfResponseDTO
import com.elroro.core.documentscache.data.cache.remote.dto.PdfTypeDTO
import com.elroro.core.documentscache.domain.model.DownloadPDFRequest
import com.elroro.core.documentscache.domain.model.DownloadPdfResponse
import com.elroro.core.documentscache.domain.model.FileErrorDomain
import com.elroro.core.documentscache.domain.model.WriteErrorType
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.NetworkError
import com.elroro.coreui.base.PopupModel

fun DownloadPDFRequest.DownloadPdfRequest.transform(): DownloadPDFRequestDTO.DownloadPdfRequestDto {

    // Each later check overrides the earlier choice, so precedence is idAccountsOrCards, then
    // operationReference, then account, then the legacy mail flag. For example, a request with
    // account and operationReference set but no idAccountsOrCards gets FLAG_DIRECT_PDF.
    val pdfType =
        if (this.account != null) {
            PdfTypeDTO.FLAG_CERTIFICADO_TITULARIDAD
        } else {
            PdfTypeDTO.FLAG_LEGACY_MAIL
        }.let {
            if (this.operationReference != null) {
                PdfTypeDTO.FLAG_DIRECT_PDF
            } else {
                it
            }
        }.let {
            if (this.idAccountsOrCards != null) {
                PdfTypeDTO.FLAG_DESCARGA_NUM
            } else {
                it
            }
        }

    return DownloadPDFRequestDTO.DownloadPdfRequestDto(
        idAccountsOrCards = this.idAccountsOrCards,
        operationReference = this.operationReference,
        account = this.account,
        pdfType = pdfType
    )
}


fun Result<DownloadPdfResponseDTO>.transformDownloadPdfResult(): Result<DownloadPdfResponse> = when (this) {
    is Result.Response -> {
        Result.Response(this.data.transform())
    }

    is Result.Error -> {
        // The popup title, action and error string are dropped here, and the text is null when the
        // error or its popup is null.
        Result.Error(
            FileErrorDomain(
                WriteErrorType, this.error?.popup?.popupText
            )
        )
    }
}

/**
 * The byte array passes through untouched; only the error side is rewritten, in the same way as
 * the PDF response mapper.
 */
fun Result<ByteArray>.transformDownloadPdfFromUrlResult(): Result<ByteArray> = when (this) {
    is Result.Response -> {
        Result.Response(this.data)
    }

    is Result.Error -> {
        Result.Error(
            FileErrorDomain(
                WriteErrorType, this.error?.popup?.popupText
            )
        )
    }
}

fun DownloadPDFRequest.MovementProofRequest.transform(): DownloadPDFRequestDTO.MovementProofRequestDTO =
    DownloadPDFRequestDTO.MovementProofRequestDTO(
        concept = concept,
        typeLarge = typeLarge,
        amountCents = amountCents,
        currencyHost = currencyHost,
        fValueISO = fValueISO,
        fContableISO = fContableISO,
        opDateTimeStampIO = opDateTimeStampIO,
        account = account
    )

fun DownloadPDFRequest.DownloadPdfRequestFileRecord.transform(): DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO =
    DownloadPDFRequestDTO.DownloadPdfRequestFileRecordDTO(
        appId = appId,
        collectionId = collectionId,
        groupId = groupId,
        sequenceId = sequenceId,
        objectId = objectId,
    )

fun DownloadPdfResponseDTO.transform(): DownloadPdfResponse = DownloadPdfResponse(pdf = this.pdf)

/**
 * The host marker is tested first, so an error string containing both KO_ERROR_HOST and
 * KO_ERROR_NEGOCIO becomes Host.
 */
fun BaseError.transform(): NetworkError {
    return if (this.error != null) {
        when {
            this.error!!.contains("KO_ERROR_HOST") -> {
                // Only this branch builds a new PopupModel, copying just title and text. The other
                // branches pass the original popup object through.
                NetworkError.Host(
                    action = this.action,
                    popup = PopupModel(popupTitle = this.popup?.popupTitle, popupText = this.popup?.popupText),
                    data = this.error
                )
            }

            this.error!!.contains("KO_ERROR_NEGOCIO") -> {
                NetworkError.Business(
                    action = this.action,
                    popup = this.popup,
                    data = this.error
                )
            }

            else -> {
                NetworkError.Generic(
                    action = this.action,
                    popup = this.popup,
                    data = this.error
                )
            }
        }
    } else {
        // A null error string always yields Generic with null data.
        NetworkError.Generic(
            action = this.action,
            popup = this.popup,
            data = this.error
        )
    }
}
