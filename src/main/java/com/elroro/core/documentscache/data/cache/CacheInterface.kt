/*
 * Keeps an in-memory map from string tags to arbitrary values, which subclasses read with a type
 * check, overwrite per tag, and wipe all at once.
 */
package com.elroro.core.documentscache.data.cache

abstract class CacheInterface {

    private val cacheStore = mutableMapOf<String, Any>()

    private fun getValue(tag: String): Any? = if (cacheStore.containsKey(tag)) cacheStore[tag] else null

    /**
     * Returns null both when the tag is absent and when the stored value is not an instance of the
     * requested type.
     */
    fun <T> getValueAs(tag: String, type: Class<T>): T? = getValue(tag)?.let { value ->
        if (type.isInstance(value)) type.cast(value) else null
    }

    private fun restartCacheStore() = cacheStore.clear()

    fun putValue(tag: String, value: Any) {
        cacheStore[tag] = value
    }

    fun clearCache() {
        restartCacheStore()
    }
}
