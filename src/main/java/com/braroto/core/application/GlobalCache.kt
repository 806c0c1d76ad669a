/*
 * Keeps one in-memory key-value store for the process, plus a SessionStore holding the PIN,
 * handled deeplinks and the overview-offers flag. Every reset goes through restartCacheStore,
 * which reseeds the unread-mail counter and the last activity time. clearCache keeps the
 * CACHE_PARAMS entry, while clearCacheSession drops it and also replaces the SessionStore.
 */
package com.braroto.core.application

import com.elroro.core.providers.CacheProvider
import java.util.Date

/**
 * Process-wide cache reached through getInstance(). The constructor is private.
 */
open class GlobalCache private constructor() : CacheProvider {

    private val cacheStore: MutableMap<String, Any> = mutableMapOf()
    private var sessionStore = SessionStore()

    init {
        // Seeds the defaults, so the counter and the activity time have values from construction
        // on.
        restartCacheStore()
    }

    private fun getValue(tag: String): Any? {
        return if (cacheStore.containsKey(tag)) cacheStore[tag] else null
    }

    private fun restartCacheStore() {
        cacheStore.clear()
        // Stored as a boxed Int, so get with Int::class.java matches it while Long::class.java
        // yields null.
        cacheStore[CacheTags.CACHE_UNREAD_MAIL_COUNTER] = -1
        // Date().time is a Long in milliseconds, read back with Long::class.java.
        cacheStore[CacheTags.CACHE_LAST_ACTIVITY_TIME] = Date().time
    }

    override fun clearCache() {
        // Read before the reset wipes the map and saved back afterwards, so parameters outlive a
        // plain cache clear.
        val value = cacheStore[CacheTags.CACHE_PARAMS]
        restartCacheStore()
        if (value != null) {
            save(CacheTags.CACHE_PARAMS, value)
        }
    }

    override fun remove(tag: String) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun clearCacheSession() {
        restartCacheStore()
        sessionStore = SessionStore()
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(tag: String, type : Class<T>): T? {
        // A missing tag and a stored value of another type both give null rather than an
        // exception.
        val value = getValue(tag)
        // The values are stored boxed, so a primitive type (Long::class.java) is read as its box.
        return if ((type as Class<Any>).kotlin.javaObjectType.isInstance(value)) value as T else null
    }

    override fun save(tag: String, value: Any) {
        cacheStore[tag] = value
    }

    val pin: String?
        get() = sessionStore.pin

    fun savePin(pin: String) {
        sessionStore.pin = pin
    }

    fun isDeeplinkHandled(url: String): Boolean {
        return sessionStore.handledDeeplinks.contains(url)
    }

    fun setDeeplinkHandled(url: String) {
        sessionStore.handledDeeplinks.add(url)
    }

    /** Whether this login's overview has looked at its offers (the onboarding, the fingerprint) yet. */
    var overviewOffersChecked: Boolean
        get() = sessionStore.overviewOffersChecked
        set(value) {
            sessionStore.overviewOffersChecked = value
        }

    companion object {
        /**
         * Created once when the companion is initialized, so every getInstance() call returns the
         * same object.
         */
        private val instance: GlobalCache = GlobalCache()

        @JvmStatic
        fun getInstance(): GlobalCache = instance
    }
}
