/*
 * Implements both fetches. The endpoint call goes through ApiService, with the request wrapped in
 * ApiRequest and the reply parsed as DownloadPdfResponseDTO. The URL fetch opens a plain java.net
 * connection and reads the whole body into memory.
 */
package com.elroro.core.documentscache.data.datasource

import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPDFRequestDTO
import com.elroro.core.documentscache.data.cache.remote.dto.DownloadPdfResponseDTO
import com.elroro.nomasystems.util.NomaLog
import java.net.URL

class DownloadPdfDataSourceImpl : DownloadPdfDataSource{



    override suspend fun downloadPdf(request: DownloadPDFRequestDTO): Result<DownloadPdfResponseDTO> {
        return ApiService(
            ApiRequest(request),
            DownloadPdfResponseDTO::class.java
        ).runEndpoint(ENDPOINT_GET_DOWNLOAD_PDF)
    }

    override suspend fun downloadPdfFromURL(url: String): Result<ByteArray> {
        return try {
            // Reads the entire body into one array, and use closes the stream even when reading
            // throws.
            val bytes = URL(url).openConnection().getInputStream().buffered().use { it.readBytes() }
            Result.Response(bytes)
        } catch (e: Exception) {
            NomaLog.debug("getByteArrayFromURL", "Error: $e")
            // Every failure, whether a malformed URL or an I/O error, becomes an Error with no
            // detail, so callers cannot tell the causes apart.
            Result.Error()
        }
    }

    companion object{
        private const val ENDPOINT_GET_DOWNLOAD_PDF: String = "RecuperarPdf"
    }
}
