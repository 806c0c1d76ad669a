/*
 * Holds shared analytics names (screen, command and action prefixes, parameter keys, result values
 * and command names) plus two helpers that each build a new Hashtable of event parameters.
 */
package com.elroro.core.constants

import java.util.Hashtable

object CoreAnalytics {

    const val PREFIX_SCREEN = "Scr"
    const val PREFIX_COMMAND = "Cmd"
    const val PREFIX_ACTION = "Acc"


    const val P_RESULTADO_OPERACION = "resultado_operacion"
    const val P_TIPO_ACCESO = "tipo_acceso"
    const val P_ACCION = "accion"
    const val P_ESTADO = "estado"

    const val V_OK = "OK"
    const val V_KO = "KO"

    const val V_TRUE = "TRUE"
    const val V_FALSE = "FALSE"

    const val V_0 = "0"
    const val V_1 = "1"


    const val CMD_CALL_ME_BACK = "CallMeBack"
    const val CMD_CALL_ME_BACK_SEGUROS = "CallMeBackSeguros"

    /**
     * Hashtable rejects null keys and values, and the non-null String parameters guarantee both
     * are present.
     */
    fun getOnlyOneParam(paramTitle: String, paramValue: String): Hashtable<String, String> {
        val params = Hashtable<String, String>()
        params[paramTitle] = paramValue
        return params
    }

    /**
     * Maps true to OK and false to KO under the resultado_operacion key, so callers always get a
     * one-entry table.
     */
    fun getParamResultadoOperacionOk(resultOk: Boolean): Hashtable<String, String> {
        val params = Hashtable<String, String>()
        if (resultOk) {
            params[P_RESULTADO_OPERACION] = V_OK
        } else {
            params[P_RESULTADO_OPERACION] = V_KO
        }
        return params
    }

}
