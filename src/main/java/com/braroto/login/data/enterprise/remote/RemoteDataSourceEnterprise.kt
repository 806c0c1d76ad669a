/*
 * Calls the three enterprise endpoints in the same way. The domain request is transformed into its
 * wire form and sent by runEndpoint under a fixed endpoint name, and the reply is parsed into the
 * given DTO class. A response's DTO is transformed back into the domain model, and an error result
 * is returned as it is.
 */
package com.braroto.login.data.enterprise.remote

import com.braroto.login.data.enterprise.DataSourceEnterprise
import com.braroto.login.data.enterprise.remote.dto.EnterpriseContractLogDTO
import com.braroto.login.data.enterprise.remote.dto.IdentificationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.dto.ProvisionMigrationEnterpriseDTO
import com.braroto.login.data.enterprise.remote.mapper.transform
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.ApiServiceAuto
import com.elroro.core.Result

/**
 * The enterprise commands, in the form of the particular login's data source. The login runs
 * under the name its Trusteer check uses (EmpresaIdentificacion); the migration under the name of
 * its analytics event (CmdProvisionEmpresasMigracion).
 */
class RemoteDataSourceEnterprise : DataSourceEnterprise {

    /**
     * If transform throws on the reply, the exception leaves this method instead of becoming an
     * Error result; the same holds for the other two calls.
     */
    override suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise> =
        when (val result = ApiService(ApiRequest(identificationRequestEnterprise.transform()), IdentificationEnterpriseDTO::class.java)
            .runEndpoint(ENDPOINT_IDENTIFICATION_ENTERPRISE)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }

    /**
     * Only the migration uses ApiServiceAuto instead of ApiService; its request and mapping steps
     * match the other two calls.
     */
    override suspend fun executeProvisionMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise> =
        when (val result = ApiServiceAuto(ApiRequest(provisionMigrationRequestEnterprise.transform()), ProvisionMigrationEnterpriseDTO::class.java)
            .runEndpoint(ENDPOINT_PROVISION_MIGRATION)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }

    /**
     * The reply is parsed into EnterpriseContractLogDTO, whose RESULTADO and last-access fields
     * are non-null, unlike its advertising and campaign URL.
     */
    override suspend fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog> =
        when (val result = ApiService(ApiRequest(enterpriseContractLogRequest.transform()), EnterpriseContractLogDTO::class.java)
            .runEndpoint(ENDPOINT_CONTRACT_STATS)) {
            is Result.Response -> Result.Response(result.data.transform())
            is Result.Error -> result
        }

    /**
     * Each name is passed to runEndpoint as the endpoint to call, so changing one sends the
     * request to a different server command.
     */
    companion object {
        const val ENDPOINT_IDENTIFICATION_ENTERPRISE = "EmpresaIdentificacion"
        const val ENDPOINT_PROVISION_MIGRATION = "ProvisionEmpresasMigracion"
        const val ENDPOINT_CONTRACT_STATS = "EmpresaContratoLog"
    }
}
