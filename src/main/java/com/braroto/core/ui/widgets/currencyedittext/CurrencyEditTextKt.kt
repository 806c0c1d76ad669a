/*
 * Data binding adapters that make modelActionValue a two-way attribute of CurrencyEditText and set
 * its currency symbol. Each text change notifies the binding, which then reads the value back
 * through getModelActionValue.
 */
@file:JvmName("CurrencyEditTextKt")

package com.braroto.core.ui.widgets.currencyedittext

import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.braroto.core.application.LOCALE_FORMAT
import com.elroro.coreutils.CurrencyUtils

@InverseBindingAdapter(attribute = "modelActionValue")
fun getModelActionValue(cet: com.braroto.core.ui.widgets.currencyedittext.CurrencyEditText): Long? {
    // While focused, the text holds the raw amount and is parsed directly. While unfocused, it
    // holds formatted currency, so the stored cents are returned instead.
    return if (cet.isFocused) {
        CurrencyUtils.parseCentsFromString(
            cet.text.toString(),
            LOCALE_FORMAT
        )
    } else {
        cet.modelActionValue
    }
}

@BindingAdapter("currencySymbol")
fun setCurrencySymbol(cet: CurrencyEditText, mav: String?) {
    // A null symbol keeps the previous one. An amount shown unfocused shows in the new one at once.
    if (mav != null) {
        cet.currencySymbol = mav
        if (!cet.isFocused) cet.setText(CurrencyUtils.formatCurrency(cet.modelActionValue, mav))
    }
}

@BindingAdapter("modelActionValueAttrChanged")
fun setListener(editText: CurrencyEditText, listener: InverseBindingListener?) {
    // A null listener adds nothing. Each non-null call adds another watcher, and every text
    // change, including the setText calls made on focus changes, triggers onChange.
    listener?.let { inverseBindingListener ->
        editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(editable: Editable) {
                    inverseBindingListener.onChange()
                }
            }
        )
    }

}
