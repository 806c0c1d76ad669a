/*
 * Sends the three enterprise provisioning steps (init, SMS-code check and second factor) to the
 * backend and returns domain models. Each method maps its domain request to a wire object with
 * transform(), wraps it in an ApiRequest and runs it against the step's endpoint name. On the
 * Response branch it maps result.data back with transform(), and it passes a Result.Error through
 * unchanged. The class keeps no state between calls.
 */
package com.braroto.provision.data.enterprise.remote

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorResponseDTO
import com.braroto.provision.data.enterprise.remote.mapper.transform
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.ApiRequest
import com.elroro.core.ApiServiceAuto
import com.elroro.core.Result

/**
 * The enterprise steps, in the form of RemoteParticularDataSource: the request goes out under the
 * step's endpoint and the response DTO is mapped on success.
 */
class RemoteEnterpriseDataSource : DataSourceEnterprise {

    /**
     * Returns the shared ProvisionInitResponse, the same type the particular init use case
     * returns, rather than an enterprise-specific type.
     */
    override suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse> {
        // The response DTO class given here is the type of result.data on the Response branch,
        // which that DTO's transform() then turns into the domain model.
        return when (val result = ApiServiceAuto(
            ApiRequest(enterpriseProvisionInitRequest.transform()),
            EnterpriseProvisionInitResponseDTO::class.java
        ).runEndpoint(ENDPOINT_INIT_ENTERPRISE)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Same path as performInit, with the check DTO and the ProvisionCheck endpoint.
     */
    override suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse> {
        return when (val result = ApiServiceAuto(
            ApiRequest(enterpriseProvisionCheckRequest.transform()),
            EnterpriseProvisionCheckResponseDTO::class.java
        ).runEndpoint(ENDPOINT_CHECK_ENTERPRISE)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * Same path again, with the second-factor DTO and the SecondFactorCall endpoint.
     */
    override suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse> {
        return when (val result = ApiServiceAuto(
            ApiRequest(enterpriseProvisionSecondFactorRequest.transform()),
            EnterpriseProvisionSecondFactorResponseDTO::class.java
        ).runEndpoint(ENDPOINT_SECOND_FACTOR_ENTERPRISE)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }
    }

    /**
     * These are the plain endpoint names handed to runEndpoint. Changing one changes which backend
     * operation each step calls.
     */
    companion object {
        const val ENDPOINT_INIT_ENTERPRISE = "ProvisionInit"
        const val ENDPOINT_CHECK_ENTERPRISE = "ProvisionCheck"
        /**
         * The name the SMS help screen records its analytics event under (CmdSecondFactorCall).
         */
        const val ENDPOINT_SECOND_FACTOR_ENTERPRISE = "SecondFactorCall"
    }
}
