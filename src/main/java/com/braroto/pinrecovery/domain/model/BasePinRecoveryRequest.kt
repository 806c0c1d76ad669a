/*
 * Common base for both recovery requests, fixing the provisioning flag and alias.
 */
package com.braroto.pinrecovery.domain.model

abstract class BasePinRecoveryRequest {
    abstract val isProvisioned: Boolean
    abstract val alias: String
}
