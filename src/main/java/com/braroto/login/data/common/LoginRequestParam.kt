/*
 * Groups the fixed string values used for login request parameters as compile-time constants in a
 * companion object, so callers read them without creating an instance.
 */
package com.braroto.login.data.common

class LoginRequestParam {
    companion object {
        const val FAVORITES_VERSION = "2"
        const val NET_CONFIGURATION = "MOBILE_NETWORK"
        const val NOTIFICATION_AVAILABLE = "S"
        const val PLATFORM = "ANDROID"
        const val DENIED = "DENEGADO"
        const val GRANTED = "PERMITIDO"
        const val UNKNOWN = "DESCONOCIDO"
        const val AUTH_MODE_BIOMETRIC_ACCESS = "BIOMETRIC_ACCESS"
        const val AUTH_MODE_PIN_ACCESS = "PIN_ACCESS"
        const val ACCSS_MODE_TALKBACK = "VOICEOVER"
        const val ACCSS_MODE_CONTRAST = "HIGH_CONTRAST"
        const val VARIANT = "ANDROID"
    }
}
