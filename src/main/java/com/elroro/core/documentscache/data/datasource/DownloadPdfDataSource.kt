/*
 * Declares the two PDF fetches the repository relies on: a named API endpoint call that takes a
 * request DTO, and a raw byte download from a URL.
 */
package com.elroro.core.documentscache.data.datasource

import com.elroro.core.Result
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPDFRequestDTO
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPdfResponseDTO

interface DownloadPdfDataSource {

    suspend fun downloadPdf(
        request: DownloadPDFRequestDTO
    ): Result<DownloadPdfResponseDTO>

    suspend fun downloadPdfFromURL(
        url: String
    ): Result<ByteArray>
}
