package com.elroro.core.documentscache.domain.model

data class DownloadPdfResponse(
    val pdf: ByteArray?,
) {
    // Contents are compared only when both sides hold a PDF
    override fun equals(other: Any?): Boolean {
        // The same instance is always equal; a null or different-typed other never is.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadPdfResponse

        if (pdf != null) {
            if (other.pdf != null && !pdf.contentEquals(other.pdf)) return false
        }

        return true
    }
}
