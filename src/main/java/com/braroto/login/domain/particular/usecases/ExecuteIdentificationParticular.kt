/*
 * Runs a particular-user login as a UseCase. Params carry an identification request, and run hands
 * it to the repository's executeLogin, returning its Result of IdentificationParticular.
 */
package com.braroto.login.domain.particular.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteIdentificationParticular(private val repositoryParticular: DomainContract.RepositoryParticular) :
        UseCase<IdentificationParticular, ExecuteIdentificationParticular.Params>() {

    /**
     * Nothing is mapped or checked here; success or failure comes from the repository exactly as
     * it returns it.
     */
    override suspend fun run(params: Params): Result<IdentificationParticular> =
            repositoryParticular.executeLogin(params.identificationRequestParticular)

    class Params(val identificationRequestParticular: IdentificationRequestParticular)
}
