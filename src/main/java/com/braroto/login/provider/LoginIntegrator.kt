/*
 * Exposes a nullable, settable LoginProvider as a static field for Java callers.
 */
package com.braroto.login.provider

import kotlin.jvm.JvmField

@Deprecated(message = "Inject LoginProvider instead")
class LoginIntegrator {
    companion object {
        @JvmField var INSTANCE: LoginProvider? = null
    }
}
