/*
 * Enterprise check-step input: the user and the smsOTP code, both required.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionCheckRequest(
    val user :String,
    val smsOTP :String
)
