/*
 * Declares the suspending remote calls for pin recovery; RemoteDataSource is the implementation
 * shown.
 */
package com.braroto.pinrecovery.data.remote

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.data.remote.dto.RecoveryPinResultDto
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.elroro.core.Result

internal interface DataSource {
	/**
	 * The Result carries only success or an error, because a passed challenge yields no data
	 * beyond Unit.
	 */
	suspend fun doChallenge(isVo: InicioSesionVO, pin: String): Result<Unit>
	suspend fun runRecoveryFirstStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto>
	suspend fun runRecoverySecondStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto>
}
