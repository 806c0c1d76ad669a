/*
 * Sends the "ConfirmarPagoSeguro" command with a signature token, an accept or reject decision and
 * a payment operation id, then records an event with the outcome. execute builds the request
 * parameters and sends them; onSuccess and onError log the same event, differing only in the
 * result value.
 */
package com.braroto.tokenpagoseguro.modelaction

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.tokenpagoseguro.utils.TokenPSD2FC
import com.elroro.coreutils.CoreUtils
import java.util.Hashtable

class ConfirmarPagoSeguroModelAction (
    private val token: String,
    private val aceptar: Boolean,
    private val idOperacion: String
): ModelAction() {

    init {
        commandName = "ConfirmarPagoSeguro"
    }

    /**
     * Logs the confirm-payment event with OK or KO for the result and TRUE or FALSE for the user's
     * decision.
     */
    private fun registrarEvento(exito: Boolean) {
        val params = Hashtable<String, Any>()
        params[TokenPSD2FC.P_RESULTADO_OPERACION] = if (exito) TokenPSD2FC.V_OK else TokenPSD2FC.V_KO
        params[TokenPSD2FC.P_ACEPTAR] = if (aceptar) TokenPSD2FC.V_TRUE else TokenPSD2FC.V_FALSE
        CoreUtils.registrarEvento(TokenPSD2FC.EV_TOKENPSD2_CONFIRMAR_PAGO, params)
    }

    override fun execute() {
        initParams()
        addParam("FIRMA", token)
        // The server receives the decision as S or N, unlike the TRUE or FALSE used in the logged
        // event.
        addParam("ACEPTAR", if (aceptar) "S" else "N")
        addParam("ID_OPERACION_PAGO", idOperacion)
        sendRequest()
    }

    override fun onSuccess(data: Hashtable<String, Any>?) {
        registrarEvento(exito = true)
    }

    override fun onError(ht: Hashtable<String, Any>?, actionShouldBeDone: Acciones?) {
        registrarEvento(exito = false)
    }
}
