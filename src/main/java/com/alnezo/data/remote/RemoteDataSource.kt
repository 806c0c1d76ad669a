/*
 * Sends a reinforcement selection, together with a device id, to the remote endpoint and reduces
 * the reply to a single result string. sendSelection blocks the calling thread with runBlocking
 * until the request finishes. It then unwraps the response or passes the error through unchanged.
 */
package com.alnezo.data.remote

import com.alnezo.data.DataSource
import com.alnezo.data.remote.dto.ReinforcementSelectionResponseDTO
import com.alnezo.data.remote.mapper.DataMapper
import com.alnezo.domain.model.ReinforcementSelection
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.core.Result
import kotlinx.coroutines.runBlocking

/**
 * Implementation of the remote data source
 */
class RemoteDataSource : DataSource {

  companion object {
    const val ENDPOINT_PERMISSIONS_RESULT = "PermisosResultadoPantalla"
  }

  override fun sendSelection(selection: ReinforcementSelection, deviceId: String): Result<String> {
    return runBlocking {
      val request = ApiRequest(
        DataMapper.transform(
          selection, deviceId
        )
      )
      // A response is cast to ReinforcementSelectionResponseDTO and only its result field is kept.
      // An error is returned as the same object, so callers get a Result<String> either way.
      when (val result = ApiService(
        request,
        ReinforcementSelectionResponseDTO::class.java
      ).runEndpoint(
        endpointName = ENDPOINT_PERMISSIONS_RESULT
      )) {
        is Result.Response<*> -> {
          Result.Response(
            (result.data as ReinforcementSelectionResponseDTO).result
          )
        }
        is Result.Error -> result
      }
    }
  }
}
