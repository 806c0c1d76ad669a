/*
 * Implements the particular data source over the remote API, and all three methods follow one
 * path. The domain request is converted to its DTO with transform and wrapped in ApiRequest. An
 * ApiServiceAuto is built with the expected response DTO class and runs the named endpoint. A
 * Response has its data mapped back to the domain model, and an Error is returned unchanged. The
 * class keeps no state and builds a new ApiServiceAuto for every call.
 */
package com.braroto.provision.data.particular

import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorResponseDTO
import com.braroto.provision.data.particular.remote.mapper.transform
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.ApiRequest
import com.elroro.core.ApiServiceAuto
import com.elroro.core.Result

class RemoteParticularDataSource : DataSourceParticular {

    override suspend fun performInit(
        particularProvisionInitRequest: ParticularProvisionInitRequest
    ): Result<ProvisionInitResponse> {
        // The DTO class passed here types result.data, which is why the transform call below
        // resolves to the particular mapper for that DTO.
        return when (val result = ApiServiceAuto(
            ApiRequest(particularProvisionInitRequest.transform()),
            ParticularProvisionInitResponseDTO::class.java
        ).runEndpoint(ENDPOINT_INIT_PARTICULAR)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    override suspend fun performCheck(
        particularProvisionCheckRequest: ParticularProvisionCheckRequest
    ): Result<ParticularProvisionCheckResponse> {
        // Same flow as init, but it uses the check DTO class and the check endpoint.
        return when (val result = ApiServiceAuto(
            ApiRequest(particularProvisionCheckRequest.transform()),
            ParticularProvisionCheckResponseDTO::class.java
        ).runEndpoint(ENDPOINT_CHECK_PARTICULAR)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    override suspend fun performSecondFactor(
        particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest
    ): Result<ParticularProvisionSecondFactorResponse> {
        // Same flow again, using the second-factor DTO class and endpoint.
        return when (val result = ApiServiceAuto(
            ApiRequest(particularProvisionSecondFactorRequest.transform()),
            ParticularProvisionSecondFactorResponseDTO::class.java
        ).runEndpoint(
            ENDPOINT_SECOND_FACTOR_PARTICULAR
        )) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Endpoint names passed to runEndpoint; editing a value changes which remote operation each
     * method calls.
     */
    companion object {
        const val ENDPOINT_INIT_PARTICULAR = "ProvisionInit"
        const val ENDPOINT_CHECK_PARTICULAR = "ProvisionCheck"
        const val ENDPOINT_SECOND_FACTOR_PARTICULAR = "ProvisionSecondFactorCall"
    }

}
