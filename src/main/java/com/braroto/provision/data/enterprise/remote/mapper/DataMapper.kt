/*
 * Extension functions convert enterprise provisioning domain requests into remote DTOs and convert
 * the DTOs that come back into domain responses. Each one is a plain field-by-field copy with no
 * validation, defaulting or error handling. The init response maps to the shared
 * ProvisionInitResponse type, not to an enterprise-specific model.
 */
package com.braroto.provision.data.enterprise.remote.mapper

import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorResponseDTO
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse

/**
 * Copies the user and PIN into the DTO by named arguments, so parameter order in the DTO does not
 * matter.
 */
fun EnterpriseProvisionInitRequest.transform(): EnterpriseProvisionInitRequestDTO {
    return EnterpriseProvisionInitRequestDTO(
        user = user,
        PIN = PIN
    )
}

/**
 * Arguments are positional, so their order must follow the ProvisionInitResponse constructor;
 * reordering either side can swap neighbouring values of the same type without a compile error.
 */
fun EnterpriseProvisionInitResponseDTO.transform(): ProvisionInitResponse {
    return ProvisionInitResponse(
        result,
        changePIN,
        MSISDN,
        cGID,
        nActiva
    )
}

/**
 * Provision check
 */
fun EnterpriseProvisionCheckRequest.transform(): EnterpriseProvisionCheckRequestDTO {
    return EnterpriseProvisionCheckRequestDTO(
        user = user,
        smsOTP = smsOTP
    )
}

/**
 * The seven fields are also passed by position and must stay in the
 * EnterpriseProvisionCheckResponse constructor order.
 */
fun EnterpriseProvisionCheckResponseDTO.transform(): EnterpriseProvisionCheckResponse {
    return EnterpriseProvisionCheckResponse(
        result,
        changePIN,
        MSISDN,
        cGID,
        licence,
        shared,
        advice
    )
}

/**
 * Second Factor
 */
fun EnterpriseProvisionSecondFactorRequest.transform(): EnterpriseProvisionSecondFactorRequestDTO {
    // Only the user goes into the second-factor request.
    return EnterpriseProvisionSecondFactorRequestDTO(
        user = user
    )
}

/**
 * Only the result field is carried over to the domain response.
 */
fun EnterpriseProvisionSecondFactorResponseDTO.transform(): EnterpriseProvisionSecondFactorResponse {
    return EnterpriseProvisionSecondFactorResponse(
        result
    )
}
