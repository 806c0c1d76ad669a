package com.braroto.tokenpagoseguro.action

import android.content.Context
import android.content.Intent
import com.braroto.tokenpagoseguro.activity.TokenPSD2Activity
import com.elroro.actions.ActivityAction

/**
 * Opens the secure-payment authorisation screen for the payment link's data. When cerrarApp is
 * set, the app closes once the payment is answered.
 */
class TokenPSD2ActivityAction(context: Context, val data: String, val cerrarApp: Boolean) : ActivityAction(context) {

    override fun execute() {
        loguearExecute("TokenPSD2ActivityAction")
        Intent(context, TokenPSD2Activity::class.java).apply {
            putExtra(TokenPSD2Activity.PARAM_DATA, data)
            putExtra(TokenPSD2Activity.PARAM_CERRAR_APP, cerrarApp)
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(this)
        }
    }
}
