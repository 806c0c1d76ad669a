package com.braroto.pinrecovery.provider

/**
 * Both flags default to false, so implementers override only the ones they need.
 */
interface RecoveryPinProvider {

    /**
     * Indica qué back se va a usar para el flujo de recuperación de pin
     *
     * @return true se va a usar el back de España, de lo contrario false
     */
    fun isBrarotoSpain(): Boolean {
        return false
    }

    /**
     * Indica si utilizamos trusteer
     *
     * @return true se va a utilizar trusteer, de lo contrario false
     */
    fun useTrusteer(): Boolean {
        return false
    }
}
