/*
 * Implements DataSource on top of the network library's command and API service classes.
 * doChallenge wraps the callback-based DesafioModelAction in suspendCoroutine, so the caller stays
 * suspended until one of the listener methods resumes it with a Result. Each recovery step builds
 * an ApiRequest from the request, transformed for the market the provider reports. It then runs
 * that request against a fixed endpoint name and decodes the reply into RecoveryPinResultDto. The
 * provider flags are read again on every call rather than stored.
 */
package com.braroto.pinrecovery.data.remote

import com.braroto.abancanetwork.commands.DesafioModelAction
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.DesafioModelListener
import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.data.ApiServicePinRecoveryFirstStep
import com.braroto.pinrecovery.data.ApiServicePinRecoverySecondStep
import com.braroto.pinrecovery.data.remote.dto.RecoveryPinResultDto
import com.braroto.pinrecovery.data.remote.mapper.transform
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.braroto.pinrecovery.provider.RecoveryPinProvider
import com.elroro.core.ApiRequest
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.core.modelaction.extractPopup
import java.util.Hashtable
import kotlin.Unit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class RemoteDataSource(val provider: RecoveryPinProvider) : DataSource {
	val ENDPOINT_FIRST_STEP = "ReseteoPinPaso1"
	val ENDPOINT_SECOND_STEP = "ReseteoPinPaso2"

	override suspend fun doChallenge(
		isVo: InicioSesionVO,
		pin: String
	): Result<Unit> = suspendCoroutine { continuation ->
		val doChallengeCommand = DesafioModelAction(isVo, pin, object : DesafioModelListener {
			override fun onSuccessProcessData() {
				// A continuation can be resumed only once; a second resume from either listener
				// method would throw IllegalStateException.
				continuation.resume(Result.Response(Unit))
			}

			override fun onErrorProcessData(
				pantalla: Hashtable<*, *>?,
				actionShouldBeDone: ModelAction.Acciones?
			) {
				(actionShouldBeDone ?: ModelAction.Acciones.EXIT_ACTION).let {
					val screen = (pantalla ?: Hashtable<String, Any>()) as Hashtable<String, Any>
					val error = BaseError(
						it,
						extractPopup(screen, true),
						screen
					)
					continuation.resume(Result.Error(error))
				}
			}
		})

		// Starts the command; the coroutine stays suspended until the listener resumes it.
		doChallengeCommand.execute()
	}

	override suspend fun runRecoveryFirstStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto> {
		// The body depends on the market: transform gets the same isBrarotoSpain flag that is
		// passed to the service below.
		val apiRequest = ApiRequest(request.transform(provider.isBrarotoSpain()))

		return ApiServicePinRecoveryFirstStep(
			request = apiRequest,
			isBrarotoSpain = provider.isBrarotoSpain(),
			isProvisioned = request.isProvisioned,
			runTrusteer = provider.useTrusteer(),
			responseType = RecoveryPinResultDto::class.java
		).runEndpoint(ENDPOINT_FIRST_STEP)
	}

	override suspend fun runRecoverySecondStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto> {
		val apiRequest = ApiRequest(request.transform(provider.isBrarotoSpain()))

		// Unlike the first step, this service gets neither isBrarotoSpain nor runTrusteer, so the
		// market flag only shapes the request body.
		return ApiServicePinRecoverySecondStep(
			request = apiRequest,
			isProvisioned = request.isProvisioned,
			responseType = RecoveryPinResultDto::class.java
		).runEndpoint(ENDPOINT_SECOND_STEP)
	}
}
