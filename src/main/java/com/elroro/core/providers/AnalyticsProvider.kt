package com.elroro.core.providers

import java.util.Hashtable

/**
 * The application's analytics: screen hits and events, each with optional parameters.
 */
interface AnalyticsProvider {
    fun registerScreenHit(name: String, params: Hashtable<String, String>? = null)

    fun registerEvent(event: String, params: Hashtable<String, String>? = null)
}
