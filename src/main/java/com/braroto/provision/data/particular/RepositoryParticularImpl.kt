/*
 * Implements the domain repository for particular provisioning by forwarding each call to the
 * injected DataSourceParticular. It does no caching, mapping or error handling, so the Result from
 * the data source reaches the domain layer unchanged.
 */
package com.braroto.provision.data.particular

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * The data source is injected, so any DataSourceParticular implementation can be supplied, for
 * example the remote one.
 */
class RepositoryParticularImpl(
    private val remoteDataSourceParticular: DataSourceParticular
) : DomainContract.RepositoryParticular {

    /**
     * Passes the request through unchanged and returns the data source's Result as it is.
     */
    override suspend fun performInit(
        particularProvisionInitRequest: ParticularProvisionInitRequest
    ): Result<ProvisionInitResponse> {
        return remoteDataSourceParticular.performInit(particularProvisionInitRequest)
    }

    override suspend fun performCheck(
        particularProvisionCheckRequest: ParticularProvisionCheckRequest
    ): Result<ParticularProvisionCheckResponse> {
        return remoteDataSourceParticular.performCheck(particularProvisionCheckRequest)
    }

    /**
     * Like the other two methods, a plain pass-through to the data source.
     */
    override suspend fun performSecondFactor(
        particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest
    ): Result<ParticularProvisionSecondFactorResponse> {
        return remoteDataSourceParticular.performSecondFactor(particularProvisionSecondFactorRequest)
    }

}
