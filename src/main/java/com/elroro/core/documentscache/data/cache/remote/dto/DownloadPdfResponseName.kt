/*
 * Names the JSON key that carries the response's PDF bytes.
 */
package com.elroro.core.documentscache.data.cache.remote.dto

object DownloadPdfResponseName {
    const val PDF = "PDF"
}
