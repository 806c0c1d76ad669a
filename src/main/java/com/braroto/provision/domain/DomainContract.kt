/*
 * Declares the repository contracts the domain layer uses, one for particular and one for
 * enterprise provisioning, as interfaces nested in an otherwise empty class. Both expose the same
 * three suspend steps: init, check and second factor. Each step returns a Result wrapper from
 * com.elroro.core. Both init steps return the shared ProvisionInitResponse, while check and
 * second-factor responses have a separate type for each flavour.
 */
package com.braroto.provision.domain

import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

class DomainContract {
    interface RepositoryParticular {
        /**
         * Per the particular mapper, this request carries an alias and a PIN.
         */
        suspend fun performInit(request:ParticularProvisionInitRequest) : Result<ProvisionInitResponse>
        suspend fun performCheck(request:ParticularProvisionCheckRequest) : Result<ParticularProvisionCheckResponse>
        suspend fun performSecondFactor(request: ParticularProvisionSecondFactorRequest):Result<ParticularProvisionSecondFactorResponse>
    }

    interface RepositoryEnterprise {
        /**
         * The enterprise init request carries a user and a PIN instead of an alias.
         */
        suspend fun performInit(request:EnterpriseProvisionInitRequest) : Result<ProvisionInitResponse>
        suspend fun performCheck(request:EnterpriseProvisionCheckRequest) : Result<EnterpriseProvisionCheckResponse>
        /**
         * Like the particular step, this request holds only the user.
         */
        suspend fun performSecondFactor(request: EnterpriseProvisionSecondFactorRequest):Result<EnterpriseProvisionSecondFactorResponse>
    }
}
