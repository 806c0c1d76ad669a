/*
 * Data-binding adapters that write a PopupModel's title or text into a TextView, falling back to
 * the provision error strings.
 */
package com.braroto.provision.presentation.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.braroto.provision.R
import com.elroro.coreui.base.PopupModel

object ProvisionBindingAdapters {
    @BindingAdapter("popupText")
    @JvmStatic
    fun getPopupText(textView: TextView, popup: PopupModel?) {
        val popupText = popup?.popupText
        // A null popup, a null text and an empty string all show the generic error text; for
        // example, popupText "" displays provision_mensaje_error_texto.
        if (!popupText.isNullOrEmpty()) {
            textView.text = popupText
        } else textView.text = textView.context.getString(R.string.provision_mensaje_error_texto)
    }

    @BindingAdapter("popupTitle")
    @JvmStatic
    fun getPopupTitle(textView: TextView, popup: PopupModel?) {
        val popupTitle = popup?.popupTitle
        if (!popupTitle.isNullOrEmpty()) {
            textView.text = popupTitle
        } else textView.text = textView.context.getString(R.string.provision_mensaje_error_titulo)
    }

}
