/*
 * Links the lite-login library to the secure-payment token feature. Starting the payment flow
 * builds and runs a TokenPSD2ActivityAction. The PIN-failure counter and the deeplink flag live in
 * the TokenPagoSeguroController singleton, so incrementPinFail, getPinFails, isPagoSeguro and
 * clean all read or change that shared state.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.login.provider.LiteLoginProvider
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.action.TokenPSD2ActivityAction

class LiteLoginProviderImpl : LiteLoginProvider {

    override fun startPagoSeguroActivityIntent(
        context: Context,
        data: String,
        cerrarApp: Boolean
    ) {
        val action = TokenPSD2ActivityAction(context, data, cerrarApp)
        action.execute()
    }

    override fun maxRetriesLoginLite(): Int {
        // A fixed limit of 3; this class does not compare it with getPinFails itself.
        return 3
    }

    override fun incrementPinFail() {
        TokenPagoSeguroController.getInstance().aumentaContador()
    }

    override fun isPagoSeguro(): Boolean {
        return TokenPagoSeguroController.getInstance().isDeeplinkTokenPagoSeguro
    }

    override fun clean() {
        // Clears the deeplink flag and then resets the failure counter, so isPagoSeguro returns
        // false afterwards.
        TokenPagoSeguroController.getInstance().isDeeplinkTokenPagoSeguro = false
        TokenPagoSeguroController.getInstance().reiniciaContador()
    }

    override fun getPinFails(): Int {
        return TokenPagoSeguroController.getInstance().contadorErrores
    }
}
