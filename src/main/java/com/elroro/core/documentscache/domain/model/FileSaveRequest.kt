/*
 * Bytes to save as fileName; folderName defaults empty, saveInCache false.
 */
package com.elroro.core.documentscache.domain.model

data class FileSaveRequest(
    val byteArray: ByteArray,
    val folderName: String = "",
    val fileName: String,
    val saveInCache:Boolean = false
)
