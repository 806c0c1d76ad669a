/*
 * Writes files through FileUtils with the held Context, picking the cache or the internal area on
 * each call, and turns a null location from FileUtils into Result.Error. Clearing works directly
 * on a folder under the context's cache directory.
 */
package com.elroro.core.documentscache.data.datasource

import android.content.Context
import com.elroro.core.Result
import com.elroro.core.documentscache.domain.model.FileSaveRequest
import com.elroro.core.documentscache.domain.model.FileSaveResponse
import com.elroro.core.documentscache.utils.FileUtils
import java.io.File
import java.io.IOException

class FileSaveDataSourceImpl(
    val context: Context
) : FileSaveDataSource {


    override suspend fun clearFolderOnCacheStorage(folderName : String): Boolean {
        // Deletes the folder and everything under it; Kotlin's deleteRecursively also returns true
        // when the folder did not exist.
        return File(context.cacheDir,folderName).deleteRecursively()
    }

    override suspend fun saveFileOnCacheStorage(
        request : FileSaveRequest
    ): Result<FileSaveResponse>{
        val localURI = FileUtils.saveFileOnCacheStorage(
            context = context,
            folderName = request.folderName,
            byteArray = request.byteArray,
            fileName = request.fileName
        )
        return if(localURI != null){
            // The cache save yields a location object, which is stored here in its string form.
            Result.Response(FileSaveResponse(localURI.toString()))
        }else{
            Result.Error()
        }
    }

    @Throws(IOException::class)
    override suspend fun saveFileOnInternalStorage(
        request : FileSaveRequest
    ): Result<FileSaveResponse>{
        val localURI = FileUtils.saveFileOnInternalStorage(
            context = context,
            byteArray = request.byteArray,
            fileName = request.fileName
        )
        return if(localURI != null){
            // Here the internal-storage location is stored as returned, with no conversion.
            Result.Response(FileSaveResponse(localURI))
        }else{
            Result.Error()
        }
    }


}
