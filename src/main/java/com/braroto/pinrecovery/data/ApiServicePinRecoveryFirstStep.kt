/*
 * Runs the first PIN recovery step as an ApiService call. It can first attach risk-scoring
 * parameters, then it sets the reset-PIN URL, transforms the request data and sends the request.
 * The URL key comes from the stored NACTIVA preference on provisioned devices and from the
 * request's nActiva otherwise. Nothing is sent when the request or its data is null.
 */
package com.braroto.pinrecovery.data

import com.braroto.pinrecovery.data.remote.dto.PinRecoveryRequestDto
import com.braroto.abancanetwork.utils.URLManager
import com.elroro.core.ApiRequest
import com.elroro.core.ApiService
import com.elroro.coreutils.CoreUtils

class ApiServicePinRecoveryFirstStep<T>(
    private val request: ApiRequest<PinRecoveryRequestDto>?,
    val isBrarotoSpain: Boolean = false,
    val isProvisioned: Boolean = false,
    val runTrusteer: Boolean = false,
    responseType: Class<T>
) : ApiService<T>(request, responseType) {

    /**
     * Parameter names under which the risk response's user activity and uuid are added to the
     * request.
     */
    private val TRUSTEER_PINPOINT_EVENT_SEND = "TRUSTEER_PINPOINT_EVENT_SEND"
    private val TRUSTEER_PINPOINT_EVENT_ID = "TRUSTEER_PINPOINT_EVENT_ID"

    /**
     * Passes the reset-PIN URL to initParams ahead of dataTransform and sendRequest in execute;
     * the stored preference is read only for provisioned devices.
     */
    private fun startCreateCommand() {
        if (isProvisioned) {
            initParams(URLManager.getUrlManager().getResetPinUrl(CoreUtils.preferences().getForm("NACTIVA")))
        } else {
            initParams(URLManager.getUrlManager().getResetPinUrl(request?.data?.nActiva))
        }
    }

    private fun startRecoveryCommand() {
        if (isProvisioned) {
            sendRequest()
        } else {
            sendRequest()
        }
    }

    override fun execute() {
        // Risk scoring runs only when runTrusteer and isProvisioned are both true, and a null
        // response adds no parameters.
        if (runTrusteer && isProvisioned) {
            val response = CoreUtils.trusteer().calculateSessionOperationRisk(commandName)
            response?.let { trusteerResponse ->
                addParam(TRUSTEER_PINPOINT_EVENT_SEND, trusteerResponse.userActivity)
                addParam(TRUSTEER_PINPOINT_EVENT_ID, trusteerResponse.uuid)
            }
        }

        request?.data?.let {
            // When isBrarotoSpain is set, no command is created before the transform and recovery.
            if (!isBrarotoSpain) {
                startCreateCommand()
            }

            // The transform and the send run for any non-null data, whether or not the URL step
            // above ran.
            dataTransform(it)
            startRecoveryCommand()
        }
    }
}
