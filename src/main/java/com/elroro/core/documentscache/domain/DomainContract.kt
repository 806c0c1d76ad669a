/*
 * Nests the FileRepository contract, whose suspend operations download PDFs by request or by URL,
 * save a downloaded document and clear the file cache.
 */
package com.elroro.core.documentscache.domain

import com.elroro.core.Result
import com.elroro.core.documentscache.domain.model.DownloadPDFRequest
import com.elroro.core.documentscache.domain.model.DownloadPdfResponse

class DomainContract {

    interface FileRepository {
        suspend fun downloadPdf(request: DownloadPDFRequest): Result<DownloadPdfResponse>

        suspend fun downloadPdfFromUrl(url: String): Result<ByteArray>
        suspend fun clearFileCache()
        /**
         * Callers that omit extension get .pdf.
         */
        suspend fun downloadAndSaveDocumentFromURL(
            fileName: String,
            url: String,
            extension: String = ".pdf"
        ): Result<String>
    }

}
