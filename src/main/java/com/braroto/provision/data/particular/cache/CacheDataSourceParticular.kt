/*
 * Implements DataSourceParticular so that each of its three provisioning calls (check, init and
 * second factor) completes with Result.Error() and never yields a response. The request arguments
 * are never read, no state is kept, and the order of calls does not matter.
 */
package com.braroto.provision.data.particular.cache

import com.braroto.provision.data.particular.DataSourceParticular
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse
import com.elroro.core.Result

internal class CacheDataSourceParticular : DataSourceParticular {


    /**
     * Returns the error branch at once and does no work, so a caller handling this source must
     * treat Result.Error as the outcome of every check.
     */
    override suspend fun performCheck(particularProvisionCheckRequest: ParticularProvisionCheckRequest): Result<ParticularProvisionCheckResponse> =
        Result.Error()

    override suspend fun performInit(particularProvisionInitRequest: ParticularProvisionInitRequest): Result<ProvisionInitResponse> =
        Result.Error()

    override suspend fun performSecondFactor(particularProvisionSecondFactorRequest: ParticularProvisionSecondFactorRequest): Result<ParticularProvisionSecondFactorResponse> =
        Result.Error()


}
