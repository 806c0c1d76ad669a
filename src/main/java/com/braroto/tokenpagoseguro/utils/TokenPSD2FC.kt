/*
 * Holds string constants for event names, event parameter keys and their allowed values, used when
 * logging secure payment token events; the companion object lets callers use them without an
 * instance.
 */
package com.braroto.tokenpagoseguro.utils

class TokenPSD2FC {
    companion object {
        // Eventos
        const val EV_SCR_TOKENPSD2_AUTORIZAR_PAGO = "ScrTokenSeguroAutorizarPago"
        const val EV_ACCION_TOKENPSD2_EXPIRADO = "AccTokenSeguroExpirado"
        const val EV_TOKENPSD2_CONFIRMAR_PAGO = "CmdConfirmarPagoSeguro"
        // Parámetros
        const val P_ACEPTAR = "aceptar"
        const val P_RESULTADO_OPERACION = "resultado_operacion"
        // Valores
        const val V_OK = "OK"
        const val V_KO = "KO"
        const val V_TRUE = "TRUE"
        const val V_FALSE = "FALSE"
    }
}
