/*
 * Keeps shared state for the app-to-app flow in a single instance: the flow flags, the starting
 * link and an error counter, all of which initState resets.
 */
package com.braroto.app2app

import android.net.Uri
import kotlin.jvm.JvmStatic

class App2AppController {
    companion object {
        @JvmStatic
        val instance: App2AppController by lazy { HOLDER.INSTANCE }
    }
    var isApp2AppProcess = false
    var initialLink: Uri? = null
    var isStartedFromDeeplink = false
    var contadorErrores = 0

    fun initState() {
        isApp2AppProcess = false
        initialLink = null
        isStartedFromDeeplink = false

        reiniciaContador()
    }

    fun reiniciaContador() {
        contadorErrores = 0
    }

    fun aumentaContador() {
        contadorErrores += 1
    }

    object HOLDER {
        /**
         * Created on first access to HOLDER, which the lazy instance getter triggers, so every
         * caller gets this same object.
         */
        val INSTANCE =  App2AppController()
    }
}
