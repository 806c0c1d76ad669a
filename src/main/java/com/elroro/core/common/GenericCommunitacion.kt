/*
 * Broadcasts service errors: defaultListener.onErrorService fans out to each listener currently
 * registered.
 */
package com.elroro.core.common

object GenericCommunitacion {

    /**
     * Always the same lazily built instance.
     */
    val defaultListener: Listener
        get() = _listener

    /**
     * Duplicates allowed: a listener added twice is notified twice, and remove drops only one
     * entry.
     */
    private var listeners: MutableList<Listener> = arrayListOf()

    interface Listener {
        fun onErrorService()
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    // Forwards the error to every registered listener
    private val _listener by lazy {
        object : Listener {
            override fun onErrorService() {
                listeners.forEach { listener ->
                    listener.onErrorService()
                }
            }
        }
    }
}
