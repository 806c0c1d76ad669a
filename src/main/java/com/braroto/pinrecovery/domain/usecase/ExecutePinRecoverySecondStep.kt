/*
 * Runs the second PIN recovery step as a use case: run hands the request held in Params to the
 * repository and returns its result.
 */
package com.braroto.pinrecovery.domain.usecase

import com.braroto.pinrecovery.data.remote.dto.RecoveryPinResultDto
import com.braroto.pinrecovery.domain.contract.DomainContract
import com.braroto.pinrecovery.domain.model.PinRecoveryStep2Request
import com.elroro.core.UseCase

class ExecutePinRecoverySecondStep(private val repository: DomainContract.Repository): UseCase<RecoveryPinResultDto,ExecutePinRecoverySecondStep.Params>() {
    override suspend fun run(params: Params) = repository.runRecoverySecondStep(params.request)

    /**
     * The request is internal, so it is readable only inside this module.
     */
    class Params(internal val request: PinRecoveryStep2Request)
}
