/*
 * Holds a settable static LiteLoginProvider that Java callers read as a plain field, null until
 * something assigns it.
 */
package com.braroto.login.provider

import kotlin.jvm.JvmField

@Deprecated(message = "Inject LiteLoginProvider instead")
class LiteLoginIntegrator {
    companion object {
        @JvmField var INSTANCE: LiteLoginProvider? = null
    }
}
