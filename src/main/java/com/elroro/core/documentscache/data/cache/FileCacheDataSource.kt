/*
 * Remembers the local URI saved for each remote URL, keyed by that URL, in the inherited cache.
 */
package com.elroro.core.documentscache.data.cache

class FileCacheDataSource : CacheInterface() {
    /**
     * Returns null for a URL never saved, or saved before the last clear.
     */
    fun getLocalURIFromURL(url: String): String? {
        return getValueAs(url, String::class.java)
    }

    fun saveLocalURI(
        urlRemote: String,
        urlLocal: String,
    ) {
        putValue(urlRemote, urlLocal)
    }

    fun clear() {
        clearCache()
    }
}
