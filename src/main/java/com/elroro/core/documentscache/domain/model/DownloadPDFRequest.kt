/*
 * Defines a closed set of request shapes for a PDF download, so downloadPdf's implementation can
 * use an exhaustive when over the variants.
 */
package com.elroro.core.documentscache.domain.model

// -------------------------- Requests --------------------------
sealed class DownloadPDFRequest {
    /**
     * Every field defaults to null, so this variant can be built with no arguments.
     */
    data class DownloadPdfRequest(
        val idAccountsOrCards: String? = null,
        val operationReference: String? = null,
        val account: String? = null,
    ) : DownloadPDFRequest()

    data class MovementProofRequest(
        val concept: String?,
        val typeLarge: String?,
        val amountCents: String?,
        val currencyHost: String?,
        val fValueISO: String?,
        val fContableISO: String?,
        val opDateTimeStampIO: String?,
        val account: String?,
    ) : DownloadPDFRequest()

    /**
     * Unlike DownloadPdfRequest, every field here must be passed, though any may be null.
     */
    data class DownloadPdfRequestFileRecord(
        val appId: String?,
        val collectionId: String?,
        val groupId: String?,
        val sequenceId: String?,
        val objectId: String?
    )  : DownloadPDFRequest()

}
