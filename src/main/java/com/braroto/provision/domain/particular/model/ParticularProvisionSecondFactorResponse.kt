/*
 * Second-factor reply. result is nullable but has no default, so it must always be passed.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionSecondFactorResponse(
    val result: String?
)
