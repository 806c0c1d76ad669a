/*
 * Joins two data sources behind the enterprise repository contract. The three enterprise calls go
 * to the enterprise data source, and the device challenge shared with the other customer type goes
 * to the common one. Each method returns its source's Result unchanged, so responses and errors
 * pass through without mapping or caching.
 */
package com.braroto.login.data.enterprise

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.data.DataSource
import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result

/**
 * Forwards each call to its data source, as the particular repository does.
 */
class RepositoryEnterpriseImpl(
    private val remoteDataSourceEnterprise: DataSourceEnterprise,
    private val remoteDataSourceCommon: DataSource
) : DomainContract.RepositoryEnterprise {
    /**
     * The login result is not stored here, so a caller that needs it again must keep it.
     */
    override suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise> =
        remoteDataSourceEnterprise.executeLogin(identificationRequestEnterprise)

    override suspend fun executeProvisionMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise> =
        remoteDataSourceEnterprise.executeProvisionMigration(provisionMigrationRequestEnterprise)

    override suspend fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> =
        remoteDataSourceEnterprise.sendContractStats(enterpriseContractLogRequest)

    /**
     * The challenge is the only call routed to remoteDataSourceCommon, so swapping that source
     * changes the challenge alone.
     */
    override suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit> =
        remoteDataSourceCommon.doChallenge(inicioSesionVO, pin)
}
