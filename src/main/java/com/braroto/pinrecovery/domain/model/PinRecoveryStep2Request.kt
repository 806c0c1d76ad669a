/*
 * Second-step request adding card data, a second factor and a session id, all non-null strings.
 */
package com.braroto.pinrecovery.domain.model

data class PinRecoveryStep2Request(
    override val isProvisioned: Boolean,
    override val alias: String,
    val cardNumber: String,
    val cvv: String,
    val expiryDate: String,
    val secondFactor: String,
    val idSession : String
) : BasePinRecoveryRequest()
