/*
 * A use case for the enterprise provisioning migration. run passes the
 * ProvisionMigrationRequestEnterprise from Params to executeProvisionMigration and returns its
 * Result unchanged.
 */
package com.braroto.login.domain.enterprise.usecases

import com.braroto.login.domain.contract.DomainContract
import com.braroto.login.domain.enterprise.model.ProvisionMigrationEnterprise
import com.braroto.login.domain.enterprise.model.ProvisionMigrationRequestEnterprise
import com.elroro.core.Result
import com.elroro.core.UseCase

class ExecuteProvisionMigration(private val repositoryEnterprise: DomainContract.RepositoryEnterprise) :
        UseCase<ProvisionMigrationEnterprise, ExecuteProvisionMigration.Params>() {

    override suspend fun run(params: Params): Result<ProvisionMigrationEnterprise> =
            repositoryEnterprise.executeProvisionMigration(params.provisionMigrationRequestEnterprise)

    /**
     * The request's language and rnd defaults are evaluated when the request object is built, not
     * when run executes.
     */
    class Params(val provisionMigrationRequestEnterprise: ProvisionMigrationRequestEnterprise)
}
