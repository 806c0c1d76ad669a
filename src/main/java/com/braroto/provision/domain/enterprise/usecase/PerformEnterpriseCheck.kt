/*
 * Adapts the enterprise repository's check call to the UseCase base class. run takes the request
 * out of Params and returns the repository's Result unchanged, adding no validation or mapping of
 * its own.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformEnterpriseCheck(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseProvisionCheckResponse, PerformEnterpriseCheck.Params>() {

    /**
     * The request is a var and is read only when run executes, so reassigning it before then
     * changes what is sent.
     */
    class Params(var enterpriseProvisionCheckRequest: EnterpriseProvisionCheckRequest)

    override suspend fun run(params: Params): Result<EnterpriseProvisionCheckResponse> =
        repositoryEnterprise.performCheck(params.enterpriseProvisionCheckRequest)

}
