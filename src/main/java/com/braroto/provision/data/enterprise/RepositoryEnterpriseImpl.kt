/*
 * Implements the domain's enterprise repository by passing each request unchanged to one injected
 * DataSourceEnterprise and returning its Result as is. It adds no caching, mapping or error
 * handling, so success and failure reach the caller exactly as the data source reports them, and
 * behavior depends entirely on which source the constructor receives.
 */
package com.braroto.provision.data.enterprise

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result

/**
 * Any DataSourceEnterprise can be passed here, including CacheDataSourceEnterprise, whose calls
 * always return errors.
 */
class RepositoryEnterpriseImpl(
    private val remoteDataSourceEnterprise: DataSourceEnterprise,
) : DomainContract.RepositoryEnterprise {

    override suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse> =
        remoteDataSourceEnterprise.performInit(enterpriseProvisionInitRequest)

    override suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse> =
        remoteDataSourceEnterprise.performCheck(enterpriseProvisionCheckRequest)

    override suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse> =
        remoteDataSourceEnterprise.performSecondFactor(enterpriseProvisionSecondFactorRequest)
}
