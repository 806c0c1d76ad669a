/*
 * Declares the PIN recovery repository: a PIN challenge against a login session object, plus two
 * recovery steps, each returning a wrapped result.
 */
package com.braroto.pinrecovery.domain.contract

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.data.remote.dto.RecoveryPinResultDto
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.elroro.core.Result

class DomainContract {

    interface Repository {
        suspend fun doChallenge(isVo: InicioSesionVO, pin: String): Result<Unit>
        /**
         * Both steps take the shared base request type, so the compiler accepts either
         * step-specific request for either method.
         */
        suspend fun runRecoveryFirstStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto>
        suspend fun runRecoverySecondStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto>
    }
}
