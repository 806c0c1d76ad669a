/*
 * Contract for writing byte arrays to app storage and wiping a cache folder; the save calls wrap
 * the stored location in FileSaveResponse, or return an Error when nothing was stored.
 */
package com.elroro.core.documentscache.data.datasource

import com.elroro.core.Result
import com.elroro.core.documentscache.domain.model.FileSaveRequest
import com.elroro.core.documentscache.domain.model.FileSaveResponse
import java.io.IOException

interface FileSaveDataSource {

     suspend fun clearFolderOnCacheStorage(folderName : String): Boolean

    suspend fun saveFileOnCacheStorage(
        request : FileSaveRequest
    ): Result<FileSaveResponse>

    @Throws(IOException::class)
    suspend fun saveFileOnInternalStorage(
        request : FileSaveRequest
    ): Result<FileSaveResponse>

}
