/*
 * Check request carrying the user, PIN and smsOTP, all required non-null strings.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionCheckRequest(
    val user: String,
    val PIN: String,
    val smsOTP: String
)
