/*
 * Use case that forwards its request to the particular repository's performInit and returns that
 * Result as is.
 */
package com.braroto.provision.domain.particular.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

/**
 * Its only state is the repository passed in at construction.
 */
class PerformParticularInit(private val repositoryParticular: DomainContract.RepositoryParticular) :
    UseCase<ProvisionInitResponse, PerformParticularInit.Params>() {

    /**
     * The request is a var, so one Params can be reused with a new request.
     */
    class Params(var particularProvisionInitRequest: ParticularProvisionInitRequest)

    override suspend fun run(params: Params): Result<ProvisionInitResponse> =
        repositoryParticular.performInit(params.particularProvisionInitRequest)
}
