package com.elroro.coreui.base

/**
 * Wraps a value posted through LiveData so that it is handled only once.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled; null once it has been handled.
     */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() = getContentIfNotHandled()

    /**
     * The same as contentIfNotHandled, in the call form some screens use.
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    /**
     * Returns the content even if it has already been handled.
     */
    fun peekContent(): T = content
}
