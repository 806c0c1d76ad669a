/*
 * Runs the second PIN recovery step: for non-null request data it sets the reset-PIN URL,
 * transforms the data and sends the request. Provisioned devices build the URL from the stored
 * NACTIVA form, and other devices use the request's alias.
 */
package com.braroto.pinrecovery.data

import com.braroto.pinrecovery.data.remote.dto.PinRecoveryRequestDto
import com.braroto.abancanetwork.utils.URLManager
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.coreutils.CoreUtils

class ApiServicePinRecoverySecondStep<T>(
    private val request: ApiRequest<PinRecoveryRequestDto>?,
    val isProvisioned: Boolean = false,
    responseType: Class<T>
) : ApiService<T>(request, responseType) {

    private fun startRecoveryCommand(isProvisioned: Boolean) {
        if (isProvisioned) {
            sendRequest()
        } else {
            sendRequest()
        }
    }

    override fun execute() {
        request?.data?.let {
            if (isProvisioned) {
                initParams(URLManager.getUrlManager().getResetPinUrl(CoreUtils.preferences().getForm("NACTIVA")))
            } else {
                val alias = it.alias
                // A null alias skips initParams, but the data is still transformed and sent.
                alias?.let { initParams(URLManager.getUrlManager().getResetPinUrl(alias)) }
            }
            dataTransform(it)
            startRecoveryCommand(isProvisioned)
        }
    }

}
