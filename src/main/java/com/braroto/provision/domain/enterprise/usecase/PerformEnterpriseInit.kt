/*
 * Adapts the enterprise repository's init call to the UseCase base class. run forwards the request
 * held in Params and returns the repository's Result untouched.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformEnterpriseInit(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<ProvisionInitResponse, PerformEnterpriseInit.Params>() {

    class Params(var enterpriseProvisionInitRequest: EnterpriseProvisionInitRequest)

    /**
     * The result type is the shared ProvisionInitResponse from the common package, not an
     * enterprise-specific model.
     */
    override suspend fun run(params: Params): Result<ProvisionInitResponse> =
        repositoryEnterprise.performInit(params.enterpriseProvisionInitRequest)
}
