/*
 * Adapts the enterprise repository's second-factor call to the UseCase base class. run passes the
 * request held in Params straight to the repository and hands back its Result.
 */
package com.braroto.provision.domain.enterprise.usecase

import com.braroto.provision.domain.DomainContract
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.elroro.core.Result
import com.elroro.core.UseCase

class PerformEnterpriseSecondFactor(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
    UseCase<EnterpriseProvisionSecondFactorResponse, PerformEnterpriseSecondFactor.Params>() {

    class Params(var enterpriseProvisionSecondFactorRequest: EnterpriseProvisionSecondFactorRequest)

    /**
     * The repository's Result is returned as is. Nothing here catches, retries or maps it, so any
     * failure handling belongs to the repository.
     */
    override suspend fun run(params: Params): Result<EnterpriseProvisionSecondFactorResponse> =
        repositoryEnterprise.performSecondFactor(params.enterpriseProvisionSecondFactorRequest)

}
