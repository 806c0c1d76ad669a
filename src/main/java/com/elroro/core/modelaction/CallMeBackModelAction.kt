/*
 * Sends a CallMeBack request built from a product, an action and optional extra parameters, then
 * reports the outcome to the listener. execute adds these parameters and sends the request. Each
 * callback first logs an analytics event with the result. On success the response is wrapped in
 * CallMeBackResponseVO. On error it is split into popup title, text and screen data.
 */
package com.elroro.core.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.coreutils.CoreUtils
import com.elroro.core.constants.CoreAnalytics
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.vo.CallMeBackResponseVO
import java.util.Hashtable

class CallMeBackModelAction (val producto: String
                             ,val accion: String
                             ,val parametros: Hashtable<String, Any>?
                             ,val listener: ResultWithTitleAndObjectModelActionListener) : ModelAction() {

    init {
        commandName = "CallMeBack"
    }

    private fun registrarEvento(exito: Boolean) {
        val params = CoreAnalytics.getParamResultadoOperacionOk(exito)
        // With a CODIGO_OPERACION entry the event is CmdCallMeBackSeguros and carries that code as
        // accion; otherwise it is CmdCallMeBack.
        var codigo = "CallMeBack"
        if (parametros?.containsKey("CODIGO_OPERACION") == true) {
            codigo += "Seguros"
            params["accion"] = parametros["CODIGO_OPERACION"].toString()
        }
        CoreUtils.registrarEvento("Cmd${codigo}", params)
    }

    override fun execute() {
        initParams()
        addParam("PRODUCTO", producto)
        addParam("ACCION", accion)
        parametros?.let {
            addParam("PARAMETROS", it)
        }
        sendRequest()
    }

    override fun onSuccess(respuesta: Hashtable<String, Any>?) {
        registrarEvento(true)
        listener.onSuccessProcessData(CallMeBackResponseVO(respuesta))
    }

    override fun onError(respuesta: Hashtable<String, Any>?, acciones: Acciones?) {
        registrarEvento(false)
        // The screen data is required; a missing one fails before the popup texts are read
        val pantalla = respuesta?.get("PANTALLA") as Hashtable<*, *>
        // A missing title or text is passed on as an empty string.
        listener.onErrorProcessData(respuesta!!["POPUP_TITULO"] as String? ?: "",
                respuesta["POPUP_TEXTO"] as String? ?: "",
                pantalla,
                acciones)
    }
}
