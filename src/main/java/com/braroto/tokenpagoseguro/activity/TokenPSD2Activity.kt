/*
 * Reads the link data and the close-app flag from the extras that TokenPSD2ActivityAction puts,
 * and parses the data with TokenPagoSeguroController.parseToken. When parsing fails, the screen
 * shows the expired state. Otherwise it shows the payment, and either button sends
 * ConfirmarPagoSeguroModelAction with the raw link data. It then clears the controller's shared
 * deeplink flag and closes this screen, or the app's stack.
 */
package com.braroto.tokenpagoseguro.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.braroto.R
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.modelaction.ConfirmarPagoSeguroModelAction
import com.braroto.tokenpagoseguro.utils.TokenPSD2FC
import com.elroro.coreutils.CoreUtils

/**
 * The secure-payment authorisation: shows the payment of the link (merchant, amount, card) and
 * sends the customer's answer (ConfirmarPagoSeguro). A link that does not hold a valid payment
 * shows the expired-token text instead.
 */
class TokenPSD2Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_token_psd2)
        // A missing extra gives null, and parseToken returns null for null or blank text, so such
        // an intent ends in the expired branch.
        val data = intent.getStringExtra(PARAM_DATA)
        val cerrarApp = intent.getBooleanExtra(PARAM_CERRAR_APP, false)
        val payment = TokenPagoSeguroController.parseToken(data)
        val details = findViewById<TextView>(R.id.tvTokenPsd2Details)
        val accept = findViewById<Button>(R.id.btnTokenPsd2Accept)
        val reject = findViewById<Button>(R.id.btnTokenPsd2Reject)

        // Only the reject button stays, and it just closes the screen: no answer is sent and the
        // deeplink flag is left as it was.
        if (payment == null) {
            CoreUtils.registrarEvento(TokenPSD2FC.EV_ACCION_TOKENPSD2_EXPIRADO)
            details.setText(R.string.token_psd2_expired)
            accept.visibility = View.GONE
            reject.setOnClickListener { finish() }
            return
        }
        CoreUtils.registrarEvento(TokenPSD2FC.EV_SCR_TOKENPSD2_AUTORIZAR_PAGO)
        // Runs after parseToken has checked the mandatory values and before any field is read for
        // display.
        payment.initDefaultValues()
        findViewById<TextView>(R.id.tvTokenPsd2Title).text = payment.titulo
        // Blank parts are dropped so no empty line appears; with a blank card, for example, the
        // text has three lines: merchant, amount, date.
        details.text = listOf(payment.comercio, payment.importe.formatImporte, payment.tarjeta, payment.fecha_operacion)
            .filter { it.isNotBlank() }.joinToString("\n")

        // Shared by both buttons: the answer is sent first, then the flag is cleared, then
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, or finish closes only this one.
        val answer = { aceptar: Boolean ->
            ConfirmarPagoSeguroModelAction(data.orEmpty(), aceptar, payment.id_operacion).execute()
            TokenPagoSeguroController.getInstance().isDeeplinkTokenPagoSeguro = false
            if (cerrarApp) finishAffinity() else finish()
        }
        accept.setOnClickListener { answer(true) }
        reject.setOnClickListener { answer(false) }
    }

    companion object {
        /**
         * These keys must match the extras TokenPSD2ActivityAction puts in the intent.
         */
        const val PARAM_DATA = "TokenPSD2Activity.data"
        const val PARAM_CERRAR_APP = "TokenPSD2Activity.cerrarApp"
    }
}
