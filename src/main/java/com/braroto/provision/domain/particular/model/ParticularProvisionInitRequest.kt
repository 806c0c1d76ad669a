/*
 * Init request pairing an alias with a PIN, both required and non-null.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionInitRequest(
    val alias: String,
    val PIN: String
)
