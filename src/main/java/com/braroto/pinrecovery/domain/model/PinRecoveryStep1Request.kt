/*
 * First-step request adding an optional phone number and prefix, the prefix defaulting to null.
 */
package com.braroto.pinrecovery.domain.model

data class PinRecoveryStep1Request(
    override val isProvisioned: Boolean,
    override val alias: String,
    val numPhone: String?,
    val numPrefix: String? = null
) : BasePinRecoveryRequest()
