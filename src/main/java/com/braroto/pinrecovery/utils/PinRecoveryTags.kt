/*
 * Groups three network tag strings as compile-time constants in one object.
 */
package com.braroto.pinrecovery.utils

object PinRecoveryTags {
    const val NETWORK_NACTIVA = "NACTIVA"
    const val NETWORK_SHARED = "SHARED"
    const val NETWORK_NLICENCIA = "NLICENCIA"
}
