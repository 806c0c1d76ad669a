/*
 * Runs the particular-customer identification call on the IO dispatcher and maps a successful
 * response back to the domain model, while subclasses choose the endpoint.
 */
package com.braroto.login.data.particular.remote

import com.braroto.login.data.particular.DataSourceParticular
import com.braroto.login.data.particular.remote.dto.IdentificationParticularDTO
import com.braroto.login.data.particular.remote.mapper.transform
import com.braroto.login.domain.particular.model.IdentificationParticular
import com.braroto.login.domain.particular.model.IdentificationRequestParticular
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RemoteDataSourceParticularCommon : DataSourceParticular {

    /**
     * Concrete subclasses supply the endpoint that runEndpoint is called with.
     */
    abstract val ENDPOINT_IDENTIFICATION_PARTICULAR : String


    override suspend fun executeLogin(identificationRequest: IdentificationRequestParticular):
            Result<IdentificationParticular> = withContext(Dispatchers.IO) {
        val request = ApiRequest(identificationRequest.transform())
        val service =
            ApiService(request, IdentificationParticularDTO::class.java)
        // A successful response's data is cast to IdentificationParticularDTO, the class given to
        // ApiService, and then mapped to the domain model; data of any other type would throw
        // ClassCastException. Errors are returned unchanged.
        when (val response = service.runEndpoint(ENDPOINT_IDENTIFICATION_PARTICULAR)) {
            is Result.Response -> Result.Response((response.data as IdentificationParticularDTO).transform())
            is Result.Error -> response
        }
    }
}
