/*
 * Implements DataSourceEnterprise with no network or stored data: each call ignores its request
 * and returns Result.Error. Passing it to RepositoryEnterpriseImpl makes every enterprise init,
 * check and second-factor call fail.
 */
package com.braroto.provision.data.enterprise.cache

import com.braroto.provision.data.enterprise.DataSourceEnterprise
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result

class CacheDataSourceEnterprise : DataSourceEnterprise {

    /**
     * Built with default arguments only, so nothing from the request reaches the caller.
     */
    override suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse> =
        Result.Error()

    override suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse> =
        Result.Error()

    override suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse> =
        Result.Error()
}
