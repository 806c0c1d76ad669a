/*
 * A use case that passes a file name and URL to the repository, which downloads and stores the
 * document; the repository's Result<String> is returned unchanged.
 */
package com.elroro.core.documentscache.domain.usecases

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.documentscache.domain.DomainContract

class DownloadSaveAttachedDocumentUC(
    private val repository: DomainContract.FileRepository,
) : UseCase<String, DownloadSaveAttachedDocumentUC.Params>() {
    override suspend fun run(params: Params): Result<String> {
        val url = params.url
        return repository.downloadAndSaveDocumentFromURL(params.fileName, url)
    }

    class Params(
        val fileName: String,
        val url: String,
    )
}
