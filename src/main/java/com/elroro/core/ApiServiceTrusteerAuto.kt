/*
 * Sends the request to the auto-provision front URL. Before sending, it adds the transaction
 * operation-risk result for the current command as two params. runOperation reads commandName,
 * which runEndpoint sets before execute.
 */
package com.elroro.core

import com.braroto.abancanetwork.utils.URLManager
import com.elroro.coreutils.CoreUtils

class ApiServiceTrusteerAuto<T>(apiRequest: ApiRequest<out Any>?, responseType: Class<T>) :
    ApiServiceTrusteer<T>(apiRequest, responseType) {

    @Suppress("UNCHECKED_CAST")
    private val request: ApiRequest<Any>? = apiRequest as? ApiRequest<Any>

    private val TRUSTEER_PINPOINT_EVENT_SEND = "TRUSTEER_PINPOINT_EVENT_SEND"
    private val TRUSTEER_PINPOINT_EVENT_ID = "TRUSTEER_PINPOINT_EVENT_ID"

    override fun execute() {
        request?.let {
            val requestBase = it.data
            initParams(URLManager.getUrlManager().getAutoProvisionFrontURL(CoreUtils.preferences().getForm("NACTIVA")))
            dataTransform(requestBase)
            runOperation()
            sendRequest()
        }
    }

    override fun runOperation() {
        // Only the command name is passed to the risk call; when it returns null, neither param is
        // added.
        val trusteerResponse = CoreUtils.trusteer().calculateTransactionOperationRisk(commandName, null, null, null)

        trusteerResponse?.let {
            addParam(TRUSTEER_PINPOINT_EVENT_SEND, it.userActivity)
            addParam(TRUSTEER_PINPOINT_EVENT_ID, it.uuid)
        }
    }
}
