/*
 * Contract for the three enterprise provisioning calls: init, check and second factor, each a
 * suspend function that returns a Result wrapper. RepositoryEnterpriseImpl forwards to whichever
 * implementation it is given, and CacheDataSourceEnterprise implements it by returning errors.
 */
package com.braroto.provision.data.enterprise

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result

interface DataSourceEnterprise {
    /**
     * The init call returns the shared ProvisionInitResponse type rather than an
     * enterprise-specific response.
     */
    suspend fun performInit(enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest): Result<ProvisionInitResponse>

    suspend fun performCheck(enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest): Result<EnterpriseProvisionCheckResponse>

    suspend fun performSecondFactor(enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest): Result<EnterpriseProvisionSecondFactorResponse>
}
