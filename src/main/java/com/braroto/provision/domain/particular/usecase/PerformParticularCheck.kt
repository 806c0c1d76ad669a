/*
 * Use case that passes its request to the particular repository's performCheck and returns the
 * Result unchanged.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * The repository is supplied by the constructor and is the only state the use case holds.
 */
class PerformParticularCheck(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ParticularProvisionCheckResponse, PerformParticularCheck.Params>() {

    /**
     * The request is a var, so a caller can reuse one Params and swap the request before running
     * again.
     */
    class Params(var particularProvisionCheckRequest: ParticularProvisionCheckRequest)

    override suspend fun run(params: Params): Result<ParticularProvisionCheckResponse> =
        repositoryParticular.performCheck(params.particularProvisionCheckRequest)
}
