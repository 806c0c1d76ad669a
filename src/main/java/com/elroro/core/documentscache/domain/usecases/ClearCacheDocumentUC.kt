/*
 * A use case that asks the repository to clear its file cache and, once that call returns, reports
 * success with Unit.
 */
package com.elroro.core.documentscache.domain.usecases

import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.documentscache.domain.DomainContract

class ClearCacheDocumentUC(
    private val repository: DomainContract.FileRepository
) : UseCase<Unit, UseCase.None>() {
    override suspend fun run(params: UseCase.None): Result<Unit> {
        repository.clearFileCache()
        return Result.Response(Unit)
    }
}
