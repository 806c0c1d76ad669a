/*
 * Runs the same flow as ApiService but starts the params with the auto-provision front URL, built
 * from the stored "NACTIVA" form value. It keeps its own payload reference because the parent's is
 * private.
 */
package com.elroro.core

import com.braroto.abancanetwork.utils.URLManager
import com.elroro.coreutils.CoreUtils

class ApiServiceAuto<T>(apiRequest: ApiRequest<out Any>?, responseType: Class<T>) :
    ApiService<T>(apiRequest, responseType) {

    @Suppress("UNCHECKED_CAST")
    private val request: ApiRequest<Any>? = apiRequest as? ApiRequest<Any>


    override fun execute() {
        request?.let {
            val requestBase = it.data
            initParams(URLManager.getUrlManager().getAutoProvisionFrontURL(CoreUtils.preferences().getForm("NACTIVA")))
            dataTransform(requestBase)
            sendRequest()
        }
    }
}
