/*
 * Second-factor request carrying only the user, a required non-null string.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionSecondFactorRequest(
    val user: String
)
