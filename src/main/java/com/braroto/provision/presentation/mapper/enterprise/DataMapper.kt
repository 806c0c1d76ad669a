/*
 * Builds enterprise domain requests from presentation value objects, with one extension function
 * per provisioning step: init, check and second factor.
 */
package com.braroto.provision.presentation.mapper.enterprise

import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO

/**
 * The VO's alias fills the request's user field, and PIN passes through unchanged.
 */
fun ProvisionInitVO.transformEnterprise(): EnterpriseProvisionInitRequest =
    EnterpriseProvisionInitRequest(
        user = alias,
        PIN = PIN
    )

/**
 * Only user and smsOTP are sent, so the VO's optional PIN is dropped for enterprise.
 */
fun ProvisionCheckVO.transformEnterprise() : EnterpriseProvisionCheckRequest =
    EnterpriseProvisionCheckRequest(
        user = user,
        smsOTP = smsOTP
    )

fun ProvisionSecondFactorVO.transformEnterprise() : EnterpriseProvisionSecondFactorRequest =
    EnterpriseProvisionSecondFactorRequest(
        user = user
    )
