package com.braroto.tokenpagoseguro.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.braroto.tokenpagoseguro.activity.TokenPSD2Activity

/**
 * Opens the secure-payment authorisation screen for the payment link's data. When cerrarApp is
 * set, the app closes once the payment is answered.
 */
class TokenPSD2ActivityAction(val context: Context, val data: String, val cerrarApp: Boolean) {

    fun execute() {
        Intent(context, TokenPSD2Activity::class.java).apply {
            putExtra(TokenPSD2Activity.PARAM_DATA, this@TokenPSD2ActivityAction.data)
            putExtra(TokenPSD2Activity.PARAM_CERRAR_APP, cerrarApp)
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
