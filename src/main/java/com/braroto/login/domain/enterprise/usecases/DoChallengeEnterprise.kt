/*
 * A use case whose run passes the Params fields isVo and pin straight to
 * RepositoryEnterprise.doChallenge and returns that Result<Unit> unchanged, with no checks of its
 * own.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.contract.DomainContract
import com.elroro.core.Result
import com.elroro.core.UseCase

class DoChallengeEnterprise(private val repository: DomainContract.RepositoryEnterprise) :
        UseCase<Unit, DoChallengeEnterprise.Params>() {

    override suspend fun run(params: Params): Result<Unit> =
            repository.doChallenge(params.isVo, params.pin)

    class Params(val isVo: InicioSesionVO, val pin: String)
}
