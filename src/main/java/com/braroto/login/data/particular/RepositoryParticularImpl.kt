/*
 * Implements the particular-customer repository by forwarding each call to one of two injected
 * data sources, with no state of its own. Login goes to the particular source and the PIN
 * challenge goes to the shared source.
 */
package com.braroto.login.data.particular

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.DataSource
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

class RepositoryParticularImpl(
    private val remoteDataSourceParticular: DataSourceParticular,
    private val remoteDataSourceCommon: DataSource
) : DomainContract.RepositoryParticular {
    override suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular):
            Result<IdentificationParticular> =
        remoteDataSourceParticular.executeLogin(identificationRequestParticular)

    /**
     * Like executeLogin, this returns the data source's Result unchanged, errors included.
     */
    override suspend fun doChallenge(
        inicioSesionVO: InicioSesionVO,
        pin: String
    ): Result<Unit> =
        remoteDataSourceCommon.doChallenge(inicioSesionVO, pin)
}
