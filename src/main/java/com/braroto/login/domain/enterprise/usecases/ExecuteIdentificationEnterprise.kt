/*
 * A use case for the enterprise login. run hands the request in Params to
 * RepositoryEnterprise.executeLogin and returns its Result<IdentificationEnterprise> as is, adding
 * no validation or mapping.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteIdentificationEnterprise(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
        UseCase<IdentificationEnterprise, ExecuteIdentificationEnterprise.Params>() {

    override suspend fun run(params: Params): Result<IdentificationEnterprise> =
            repositoryEnterprise.executeLogin(params.identificationRequestEnterprise)

    /**
     * Wraps the one request as UseCase's single Params type.
     */
    class Params(val identificationRequestEnterprise: IdentificationRequestEnterprise)
}
