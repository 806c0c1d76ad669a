/*
 * Holds the second-factor step's reply, a single nullable result string.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionSecondFactorResponse(
    val result: String?
)
