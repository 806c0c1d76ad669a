/*
 * Defines the contract for the three particular provisioning calls, which are init, check and
 * second factor. Each call suspends and returns its domain response wrapped in Result, so callers
 * branch on Response or Error. Init returns the shared ProvisionInitResponse type.
 */
package com.braroto.provision.data.particular

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

interface DataSourceParticular {
    /**
     * Starts provisioning and yields the shared init response.
     */
    suspend fun performInit(
        particularProvisionInitRequest: ParticularProvisionInitRequest
    ): Result<ProvisionInitResponse>

    /**
     * Checks the provisioning request and yields the particular check response.
     */
    suspend fun performCheck(
        particularProvisionCheckRequest: ParticularProvisionCheckRequest
    ): Result<ParticularProvisionCheckResponse>

    /**
     * Runs the second-factor step.
     */
    suspend fun performSecondFactor(
        particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest
    ): Result<ParticularProvisionSecondFactorResponse>
}
