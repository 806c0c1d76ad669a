package com.braroto.pinrecovery.data

import com.braroto.pinrecovery.data.remote.dto.PinRecoveryRequestDto
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService

class ApiServicePinRecoverySecondStep<T>(
    private val request: ApiRequest<PinRecoveryRequestDto>?,
    val isProvisioned: Boolean = false,
    responseType: Class<T>
) : ApiService<T>(request, responseType) {

    private fun startRecoveryCommand(isProvisioned: Boolean) {
        if (isProvisioned) {
            executeRecovery()
        } else {
            executeRecovery()
        }
    }

    override fun execute() {
        // Nothing runs when the request or its data is null.
        request?.data?.let {
            if (isProvisioned) {
                createProvisionedCommand()
            } else {
                // Without an alias no command is created, yet the transform and recovery still
                // run.
                val alias = it.alias
                alias?.let { createCommand(alias) }
            }
            dataTransform(it)
            startRecoveryCommand(isProvisioned)
        }
    }

}
