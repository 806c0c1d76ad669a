/*
 * Holds the optional PDF bytes of a download response under the key from
 * DownloadPdfResponseName.PDF, and overrides equality so two instances compare their arrays by
 * content.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadPdfResponseDTO(
    @Json(name = DownloadPdfResponseName.PDF) val pdf: ByteArray? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadPdfResponseDTO

        // Arrays are compared by content, not by reference
        if (pdf != null) {
            if (other.pdf == null) return false
            if (!pdf.contentEquals(other.pdf)) return false
        } else if (other.pdf != null) return false

        return true
    }

    /**
     * Hashes by content to stay consistent with equals; a null array hashes to 0.
     */
    override fun hashCode(): Int {
        return pdf?.contentHashCode() ?: 0
    }
}
