package com.braroto.core.application

/**
 * Per-session state. GlobalCache.clearCacheSession replaces the whole instance.
 */
class SessionStore {
    var clientName: String? = null
    var lastAccessDate: String? = null
    var lastAccessTime: String? = null
    var lastAccessYear: String? = null
    var pin: String? = null
    val handledDeeplinks: MutableList<String> = mutableListOf()
    /** The overview's onboarding or fingerprint offer: looked at once a login. */
    var overviewOffersChecked = false
}
