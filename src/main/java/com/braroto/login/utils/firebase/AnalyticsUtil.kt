/*
 * Builds a one-entry analytics parameter table that maps resultado_operacion to OK when the
 * operation succeeded and to KO otherwise.
 */
package com.braroto.login.utils.firebase

import java.util.Hashtable

object AnalyticsUtil {

    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val params = Hashtable<String, String>()
        if (resultOk) {
            params.put("resultado_operacion", "OK")
        } else {
            params.put("resultado_operacion", "KO")
        }
        return params
    }
}
