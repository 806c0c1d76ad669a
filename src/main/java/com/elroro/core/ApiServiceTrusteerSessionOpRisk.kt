/*
 * Uses the base request flow and, in runOperation, adds the session operation-risk result for
 * commandName as userActivity and uuid params.
 */
package com.elroro.core

import com.elroro.coreutils.CoreUtils

class ApiServiceTrusteerSessionOpRisk<T>(apiRequest: ApiRequest<out Any>?, responseType: Class<T>) :
    ApiServiceTrusteer<T>(apiRequest, responseType) {

    @Suppress("UNCHECKED_CAST")
    private val request: ApiRequest<Any>? = apiRequest as? ApiRequest<Any>

    private val TRUSTEER_PINPOINT_EVENT_SEND = "TRUSTEER_PINPOINT_EVENT_SEND"
    private val TRUSTEER_PINPOINT_EVENT_ID = "TRUSTEER_PINPOINT_EVENT_ID"

    override fun runOperation() {
        val trusteerResponse = CoreUtils.trusteer().calculateSessionOperationRisk(commandName)

        // A null risk result leaves the request without either param.
        trusteerResponse?.let {
            addParam(TRUSTEER_PINPOINT_EVENT_SEND, it.userActivity)
            addParam(TRUSTEER_PINPOINT_EVENT_ID, it.uuid)
        }
    }
}
