/*
 * Shows a notice before a PIN change. Its texts, buttons and back behaviour depend on which of the
 * three mode constants is passed as isOptional.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.braroto.R
import com.braroto.databinding.DialogChangePinInfoBinding
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel.Companion.FORCE_CREATE_NEW_PIN
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel.Companion.OPTIONAL_CREATE_NEW_PIN
import com.braroto.features.settings.personalize.changepin.ChangePinViewModel.Companion.USER_CREATE_NEW_PIN

/**
 * The default is FORCE_CREATE_NEW_PIN. In that mode the layout keeps its default texts, and the
 * continue button is the only way out.
 */
class ChangePinInfoDialog(context: Context, private val isOptional: String = FORCE_CREATE_NEW_PIN) :
    AppCompatDialog(
        context, R.style.Braroto_NoActionBar
    ) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogChangePinInfoBinding>(
            LayoutInflater.from(
                context
            ), R.layout.dialog_change_pin_info, null, false
        )
        setContentView(binding.root)
        // Continue uses dismiss while the other exits use cancel. Only cancel also notifies an
        // OnCancelListener, so a listener can tell declining apart from continuing.
        binding.botoneraContinuar.setOnClickListener { dismiss() }
        when (isOptional) {
            FORCE_CREATE_NEW_PIN -> {}
            OPTIONAL_CREATE_NEW_PIN -> {
                binding.tvTitulo.text = binding.botoneraContinuar.resources
                    .getString(R.string.previo_cambio_pin_titulo_cambio_solicitado)
                binding.tvTexto.text = binding.botoneraContinuar.resources.getString(R.string.previo_cambio_pin_texto_cambio_solicitado)
                binding.botoneraNotNow.visibility = View.VISIBLE
            }
            USER_CREATE_NEW_PIN -> {
                binding.exitButton.visibility = View.VISIBLE
                binding.exitButton.setOnClickListener { onBackPressed() }
            }
        }
        // This listener is attached in every mode, but the button is made visible only in the
        // OPTIONAL_CREATE_NEW_PIN branch.
        binding.botoneraNotNow.setOnClickListener { cancel() }
    }

    override fun onBackPressed() {
        // Back cancels only in the user and optional modes. In the forced mode, or with any other
        // string, it does nothing.
        when (isOptional) {
            USER_CREATE_NEW_PIN, OPTIONAL_CREATE_NEW_PIN -> cancel()
            FORCE_CREATE_NEW_PIN -> {}
        }
    }
}
