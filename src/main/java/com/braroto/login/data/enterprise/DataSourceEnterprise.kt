/*
 * Declares the enterprise login's remote calls. Each is a suspend function that returns a Result
 * holding either the domain model or an error. RemoteDataSourceEnterprise implements this
 * interface and RepositoryEnterpriseImpl calls it.
 */
package com.braroto.login.data.enterprise

import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result

/**
 * The enterprise customer's login, the old app's migration and the contract statistics.
 */
interface DataSourceEnterprise {
    /**
     * In RemoteDataSourceEnterprise, an error result from the endpoint is returned as it is rather
     * than thrown.
     */
    suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise>
    suspend fun executeProvisionMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise>
    suspend fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog>
}
