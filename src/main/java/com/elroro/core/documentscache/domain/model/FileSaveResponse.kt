/*
 * Wraps the result of a file save as a URI string.
 */
package com.elroro.core.documentscache.domain.model

data class FileSaveResponse(
    val uriAsString: String,
)
