/*
 * Wraps the repository's doChallenge call as a use case that takes a login value object and a PIN
 * and yields Unit.
 */
package com.braroto.pinrecovery.domain.usecase

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.domain.contract.DomainContract
import com.elroro.core.UseCase

class DoChallenge(private val repository: DomainContract.Repository): UseCase<Unit,DoChallenge.Params>() {
    override suspend fun run(params: Params) = repository.doChallenge(params.isVo, params.pin)

    class Params(val isVo: InicioSesionVO, val pin: String)
}
