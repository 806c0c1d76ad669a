package com.braroto.trusteer_library.listeners

/**
 * Told when the PIN check of a Trusteer-protected command ends: with the operation id the SDK
 * gave, or null when the SDK is not running.
 */
interface TrusteerPinValidationListener {
    fun onFinish(response: String?)
}
