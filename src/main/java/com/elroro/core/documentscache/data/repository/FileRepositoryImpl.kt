/*
 * Fetches documents and keeps downloaded copies on disk, with FileCacheDataSource mapping each
 * source URL to the local URI of its saved copy. A URL download checks that map first. Only on a
 * miss does it download the bytes, save them in the documents cache folder and record the new
 * mapping, and a failure at either step comes back as an Error with its cause transformed. The
 * endpoint fetch and the plain URL fetch skip the cache entirely.
 */
package com.elroro.core.documentscache.data.repository

import com.elroro.core.Result
import com.elroro.core.documentscache.data.cache.FileCacheDataSource
import com.elroro.core.documentscache.data.datasource.DownloadPdfDataSource
import com.elroro.core.documentscache.data.datasource.FileSaveDataSource
import com.elroro.core.documentscache.data.transform
import com.elroro.core.documentscache.data.transformDownloadPdfFromUrlResult
import com.elroro.core.documentscache.data.transformDownloadPdfResult
import com.elroro.core.documentscache.domain.DomainContract
import com.elroro.core.documentscache.domain.model.DownloadPDFRequest
import com.elroro.core.documentscache.domain.model.DownloadPdfResponse
import com.elroro.core.documentscache.domain.model.FileSaveRequest
import java.security.MessageDigest

private const val FOLDER_DOCUMENTS = "documents"

/**
 * Hex-encodes the SHA-256 of the URL's UTF-8 bytes: 32 bytes at two lowercase hex digits each give
 * a 64-character string, whatever the URL's length.
 */
private fun urlDigest(url: String): String =
    MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

class FileRepositoryImpl(
    private val downloadPdfDataSource: DownloadPdfDataSource,
    private val fileSaveDataSource: FileSaveDataSource,
    private val fileCacheDataSource: FileCacheDataSource
): DomainContract.FileRepository {


    /**
     * Clears both the URL map and the saved files, so that no entry is left pointing at a deleted
     * file.
     */
    override suspend fun clearFileCache() {
        fileCacheDataSource.clearCache()
        fileSaveDataSource.clearFolderOnCacheStorage(folderName = FOLDER_DOCUMENTS)
    }


    override suspend fun downloadAndSaveDocumentFromURL(
        fileName: String,
        url: String,
        extension: String
    ): Result<String> {
        // A hit returns the stored URI at once, without downloading again.
        val localURI = fileCacheDataSource.getLocalURIFromURL(url)
        if(localURI != null){
            return Result.Response(localURI)
        }else{
            return downloadPdfDataSource.downloadPdfFromURL(url).let { downloadResponse ->
                when(downloadResponse){
                    is Result.Response -> {
                        // Names the file from the caller's file name and a SHA-256 digest of the
                        // full URL. The same URL always gets the same name, and different URLs
                        // get different names.
                        val fileName = "${fileName}_${urlDigest(url)}$extension"
                        // Example: file name "invoice" with extension ".pdf" gives "invoice_",
                        // then 64 hex digits, then ".pdf"; the extension is appended as given, so
                        // it must carry its own dot.
                        fileSaveDataSource.saveFileOnCacheStorage(
                            FileSaveRequest(downloadResponse.data, FOLDER_DOCUMENTS,fileName)
                            ).let { saveFileResponse ->
                                when(saveFileResponse){
                                    is Result.Response -> {
                                        // The mapping is recorded only after a successful save, so
                                        // a failed save leaves no entry for the URL.
                                        fileCacheDataSource.saveLocalURI(url,saveFileResponse.data.uriAsString)
                                        Result.Response(saveFileResponse.data.uriAsString)
                                    }
                                    is Result.Error -> Result.Error(saveFileResponse.error?.let { it.transform() })
                                }
                            }
                    }
                    is Result.Error -> Result.Error(downloadResponse.error?.let { it.transform() })

                }
            }
        }
    }

    override suspend fun downloadPdf(request: DownloadPDFRequest): Result<DownloadPdfResponse> {
        // Each request kind is turned into a DTO by its own transform overload before the single
        // endpoint call, and the when covers all three kinds.
        val dtoRequest = when(request){
            is DownloadPDFRequest.DownloadPdfRequest -> request.transform()
            is DownloadPDFRequest.MovementProofRequest -> request.transform()
            is DownloadPDFRequest.DownloadPdfRequestFileRecord -> request.transform()
        }
        return downloadPdfDataSource.downloadPdf(dtoRequest).transformDownloadPdfResult()
    }

    /**
     * Returns the raw download mapped to the domain result, without saving it or consulting the
     * cache.
     */
    override suspend fun downloadPdfFromUrl(url: String) =
        downloadPdfDataSource.downloadPdfFromURL(url).transformDownloadPdfFromUrlResult()


}
