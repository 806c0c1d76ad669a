/*
 * Use case that forwards its request to the particular repository's performSecondFactor and
 * returns that Result without change.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * The use case holds no state beyond the repository given to its constructor.
 */
class PerformParticularSecondFactor(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ParticularProvisionSecondFactorResponse, PerformParticularSecondFactor.Params>() {

    /**
     * The request is a var, so a caller can keep one Params and replace the request between runs.
     */
    class Params(var particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest)

    override suspend fun run(params: Params): Result<ParticularProvisionSecondFactorResponse> =
        repositoryParticular.performSecondFactor(params.particularProvisionSecondFactorRequest)
}
