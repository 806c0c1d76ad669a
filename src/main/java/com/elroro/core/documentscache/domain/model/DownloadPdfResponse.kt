package com.elroro.core.documentscache.domain.model

data class DownloadPdfResponse(
    val pdf: ByteArray?,
) {
    // Contents are compared; a missing PDF only equals another missing PDF
    override fun equals(other: Any?): Boolean {
        // The same instance is always equal; a null or different-typed other never is.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadPdfResponse

        if (!pdf.contentEquals(other.pdf)) return false

        return true
    }

    override fun hashCode(): Int = pdf.contentHashCode()
}
