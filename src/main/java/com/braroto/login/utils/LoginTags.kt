/*
 * Collects the string keys used by the login module: a pin length key, two preference keys,
 * network parameter names and a dialog flag.
 */
package com.braroto.login.utils

object LoginTags {
    const val PIN_LENGTH = "PIN_LENGTH"

    const val PREFERENCES_PIN = "PIN"
    const val PREFERENCES_FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"

    const val NETWORK_SHARED = "SHARED"
    const val NETWORK_NLICENCIA = "NLICENCIA"
    const val NETWORK_NACTIVA = "NACTIVA"
    const val NETWORK_PARAM_WARNING = "AVISO"
    const val SHOW_FINGERPRINT_DIALOG = "FINGERPRINT_DIALOG"
}
