/*
 * A use case that sends enterprise contract statistics. run forwards the
 * EnterpriseContractLogRequest in Params to RepositoryEnterprise.sendContractStats and returns its
 * Result<EnterpriseContractLog> without change.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.EnterpriseContractLog
import com.braroto.login.domain.enterprise.model.EnterpriseContractLogRequest
import com.elroro.core.Result
import com.elroro.core.UseCase

class SendContractStatsLogin(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
        UseCase<EnterpriseContractLog, SendContractStatsLogin.Params>() {

    override suspend fun run(params: Params): Result<EnterpriseContractLog> =
            repositoryEnterprise.sendContractStats(params.enterpriseContractLogRequest)

    /**
     * Holds one request; the val cannot be reassigned, so each call needs its own Params.
     */
    class Params(val enterpriseContractLogRequest: EnterpriseContractLogRequest)
}
