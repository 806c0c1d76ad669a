package com.braroto.login.provider

import android.content.Context

/**
 * The secure-payment ("pago seguro") side of the login: the lite login's retry count and the
 * screen it opens once the PIN is right.
 */
interface LiteLoginProvider {
    fun startPagoSeguroActivityIntent(context: Context, data: String, cerrarApp: Boolean)
    fun maxRetriesLoginLite(): Int
    fun incrementPinFail()
    fun isPagoSeguro(): Boolean
    fun clean()
    fun getPinFails(): Int
}
