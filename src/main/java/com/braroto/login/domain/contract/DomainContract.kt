/*
 * Groups the particular and enterprise repository contracts as nested interfaces; the outer class
 * has no members of its own. Every operation suspends and returns a Result from com.elroro.core.
 */
package com.braroto.login.domain.contract

import com.braroto.abancanetwork.vo.InicioSesionVO
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.braroto.login.domain.enterprise.model.IdentificationEnterprise
import com.braroto.login.domain.enterprise.model.IdentificationRequestEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.Result

/**
 * Only groups the login repository interfaces.
 */
class DomainContract {
    /**
     * The particular login offers executeLogin plus doChallenge, which takes the session VO and
     * the PIN and returns a Result with no payload.
     */
    interface RepositoryParticular {
        suspend fun executeLogin(identificationRequestParticular: IdentificationRequestParticular): Result<IdentificationParticular>
        suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit>
    }

    /**
     * The enterprise side adds provisioning migration and contract statistics to the same login
     * and challenge pair. Each of the four enterprise use cases forwards to one of these methods.
     */
    interface RepositoryEnterprise {
        suspend fun executeLogin(identificationRequestEnterprise: IdentificationRequestEnterprise): Result<IdentificationEnterprise>
        suspend fun executeProvisionMigration(provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise): Result<ProvisionMigrationEnterprise>
        suspend fun sendContractStats(enterpriseContractLogRequest: EnterpriseContractLogRequest): Result<EnterpriseContractLog>
        suspend fun doChallenge(inicioSesionVO: InicioSesionVO, pin: String): Result<Unit>
    }
}
