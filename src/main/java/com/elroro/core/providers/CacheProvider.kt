package com.elroro.core.providers

/**
 * The application's in-memory cache. The session part is cleared at logout.
 */
interface CacheProvider {
    fun clearCache()

    fun clearCacheSession()

    fun remove(tag: String)

    fun <T> get(tag: String, type: Class<T>): T?

    fun save(tag: String, value: Any)
}
