/*
 * Enterprise second-factor input; like the particular request, it carries only the user.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionSecondFactorRequest(
        val user :String
)
