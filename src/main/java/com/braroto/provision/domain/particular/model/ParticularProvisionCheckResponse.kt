/*
 * Check reply. Every field is a nullable string that defaults to null, so a reply missing some
 * fields still constructs.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionCheckResponse(
    val result: String? = null,
    val changePIN: String? = null,
    val MSISDN: String? = null,
    val cGID: String? = null,
    val licence: String? = null,
    val shared: String? = null,
    val advice: String? = null,
)
