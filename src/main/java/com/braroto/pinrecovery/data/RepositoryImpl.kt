/*
 * Implements the PIN recovery repository by handing each call to the remote DataSource and
 * returning its Result unchanged, with no caching, mapping or error handling. The challenge call
 * takes a session value object and a PIN, and the two recovery calls match the first and second
 * request steps.
 */
package com.braroto.pinrecovery.data

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.pinrecovery.data.remote.DataSource
import com.braroto.pinrecovery.data.remote.dto.RecoveryPinResultDto
import com.braroto.pinrecovery.domain.contract.DomainContract
import com.braroto.pinrecovery.domain.model.BasePinRecoveryRequest
import com.elroro.core.Result

/**
 * Internal to the module, with the data source supplied by whoever builds it.
 */
internal class RepositoryImpl(private val remoteDataSource: DataSource) : DomainContract.Repository {

    override suspend fun doChallenge(isVo: InicioSesionVO, pin: String): Result<Unit> = remoteDataSource.doChallenge(isVo, pin)

    override suspend fun runRecoveryFirstStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto> = remoteDataSource.runRecoveryFirstStep(request)

    override suspend fun runRecoverySecondStep(request: BasePinRecoveryRequest): Result<RecoveryPinResultDto> = remoteDataSource.runRecoverySecondStep(request)

}
