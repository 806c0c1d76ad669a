/*
 * Converts particular-provisioning models between the domain layer and the remote DTO layer
 * through transform() extension functions. Request models become request DTOs, and response DTOs
 * become domain models. Every mapping passes values positionally to the target constructor, so the
 * argument order must follow the target's parameter order. The init response maps to the shared
 * ProvisionInitResponse rather than to a particular-only model.
 */
package com.braroto.provision.data.particular.remote.mapper

import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorResponseDTO
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse

/**
 * This mapper is public, while the check and second-factor mappers are internal to the module.
 */
fun ParticularProvisionInitRequest.transform(): ParticularProvisionInitRequestDTO {
    return ParticularProvisionInitRequestDTO(this.alias, this.PIN)
}

internal fun ParticularProvisionCheckRequest.transform(): ParticularProvisionCheckRequestDTO {
    return ParticularProvisionCheckRequestDTO(this.user, this.PIN, this.smsOTP)
}

/**
 * The seven values go in the target constructor's parameter order; reordering either side moves
 * values into the wrong fields.
 */
internal fun ParticularProvisionCheckResponseDTO.transform(): ParticularProvisionCheckResponse {
    return ParticularProvisionCheckResponse(
        this.result, this.changePIN, this.MSISDN,
        this.cGID, this.licence, this.shared,
        this.advice)
}

/**
 * nActiva fills the fifth slot, which ProvisionInitResponse names nactiva; only the position links
 * the two.
 */
fun ParticularProvisionInitResponseDTO.transform(): ProvisionInitResponse {
    return ProvisionInitResponse(
        this.result, this.changePIN, this.MSISDN,
        this.cGID, this.nActiva)
}



/**
 * Only the user is carried into the second-factor DTO.
 */
internal fun ParticularProvisionSecondFactorRequest.transform(): ParticularProvisionSecondFactorRequestDTO {
    return ParticularProvisionSecondFactorRequestDTO(
        this.user
    )
}

internal fun ParticularProvisionSecondFactorResponseDTO.transform(): ParticularProvisionSecondFactorResponse {
    return ParticularProvisionSecondFactorResponse(this.result)
}
