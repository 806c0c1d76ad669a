/*
 * Gives the PIN recovery module two fixed answers, both false.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.pinrecovery.provider.RecoveryPinProvider

class RecoveryProviderImpl : RecoveryPinProvider {

    override fun isBrarotoSpain() = false

    override fun useTrusteer() = false

}
