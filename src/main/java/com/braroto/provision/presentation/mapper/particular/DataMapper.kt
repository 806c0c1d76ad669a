/*
 * Builds particular domain requests from the same presentation value objects used for enterprise,
 * with one extension function per provisioning step: init, check and second factor.
 */
package com.braroto.provision.presentation.mapper.particular

import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO

fun ProvisionInitVO.transformParticular(): ParticularProvisionInitRequest =
    ParticularProvisionInitRequest(
        alias = alias,
        PIN = PIN
    )

/**
 * The request always gets a non-null PIN. A null PIN in the VO becomes an empty string, and a VO
 * built without a PIN already defaults to empty.
 */
fun ProvisionCheckVO.transformParticular() : ParticularProvisionCheckRequest  =
    ParticularProvisionCheckRequest(
        user = user,
        PIN = PIN ?: "",
        smsOTP = smsOTP
    )

fun ProvisionSecondFactorVO.transformParticular() : ParticularProvisionSecondFactorRequest =
    ParticularProvisionSecondFactorRequest(
        user = user
    )
