/*
 * Wraps the particular repository's doChallenge call as a UseCase. The use case takes a session VO
 * and a PIN and returns a Unit Result.
 */
package com.braroto.login.domain.particular.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class DoChallengeParticular(private val repository: DomainContract.RepositoryParticular) :
        UseCase<Unit, DoChallengeParticular.Params>() {

    /**
     * The repository's Result is passed back unchanged, so any failure comes straight from it.
     */
    override suspend fun run(params: Params): Result<Unit> =
            repository.doChallenge(params.isVo, params.pin)

    class Params(val isVo: InicioSesionVO, val pin: String)
}
