package com.teldelix.widgets.components.inputs

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teldelix.widgetsdemo.databinding.InputViewBinding

/**
 * Text input of the input_view layout, bound two-way through InputBindingAdapter.
 */
class Input @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = InputViewBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String
        get() = binding.textInputEditText.text?.toString() ?: ""
        set(value) {
            binding.textInputEditText.setText(value)
        }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.textInputEditText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.textInputEditText.removeTextChangedListener(watcher)
    }
}
