/*
 * A compound email field that inflates a TextInputLayout holding a TextInputEditText and fills its
 * text and hint from XML attributes. It swaps the layout's end icon based on focus and content.
 * While the field is unfocused or empty, the icon is a contact image that runs contactImageAction;
 * once the field is focused and holds text, it becomes a clear button. Both the focus listener and
 * a text watcher work out which icon to show. Text and hint are read straight from the edit text,
 * and outside watchers attach to it through the forwarding methods.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputMailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_TEXT = ""
    }

    /**
     * Both lookups are lazy and first run inside init after inflate, so the inflated layout must
     * contain these ids.
     */
    private val etMail: TextInputEditText by lazy { findViewById(R.id.etMail) as TextInputEditText }
    private val tilMail: TextInputLayout by lazy { findViewById(R.id.tilMail) as TextInputLayout }

    init {
        inflate(context, R.layout.view_input_mail, this)
        attrs?.let {
            // A missing attribute gives null, which falls back to the empty string; the property
            // setters write straight into etMail.
            context.styledAttrs(it, R.styleable.InputEmailView) {
                mailText = getString(R.styleable.InputEmailView_imvEmailText) ?: DEFAULT_TEXT
                mailHint = getString(R.styleable.InputEmailView_imvEmailHint) ?: DEFAULT_TEXT
            }
        }
        setupListeners()
    }

    // Initialized after the init block, so these backing fields are reset once construction
    // completes; the getters read the edit text instead
    var mailText: String = DEFAULT_TEXT
        get() = etMail.text?.toString() ?: DEFAULT_TEXT
        set(value) {
            field = value
            etMail.setText(SpannableStringBuilder.valueOf(value))
        }

    var mailHint: String = DEFAULT_TEXT
        get() = etMail.hint?.toString() ?: DEFAULT_TEXT
        set(value) {
            field = value
            etMail.hint = value
        }


    /**
     * The contact icon's listener reads this at click time, so assigning it after construction
     * still takes effect; the default does nothing.
     */
    var contactImageAction: () -> Unit = {}

    // region EndIcons
    private fun setupEndIconCalendar() {
        tilMail.endIconDrawable = ContextCompat.getDrawable(tilMail.context, R.drawable.ic_contactos)
        tilMail.endIconMode = TextInputLayout.END_ICON_CUSTOM
        tilMail.setEndIconOnClickListener(View.OnClickListener { contactImageAction.invoke() })
    }

    private fun setupEndIconClear() {
        tilMail.endIconDrawable = ContextCompat.getDrawable(tilMail.context, R.drawable.ic_close_gray_24px)
        tilMail.endIconMode = TextInputLayout.END_ICON_CUSTOM
        // Clearing the text fires afterTextChanged with an empty value, which switches the icon
        // back to the contact image.
        tilMail.setEndIconOnClickListener(View.OnClickListener { etMail.text?.clear() })
    }

    private fun setupListeners() {
        setupEndIconCalendar()

        etMail.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && v is TextInputEditText && v.text.toString().isNotEmpty()) {
                setupEndIconClear()
            } else {
                setupEndIconCalendar()
            }
        }

        etMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Text set while the field is unfocused, for example through mailText, keeps the
                // contact icon, because the clear icon needs both focus and text.
                if (editable.toString().isNotEmpty() && etMail.hasFocus()) {
                    setupEndIconClear()
                } else {
                    setupEndIconCalendar()
                }
            }
        })
    }

    // region Text watchers
    fun addTextChangedListener(newTextWatcher: TextWatcher) {
        // Forwards to the inner edit text, so outside watchers get the same events as the end-icon
        // watcher; removing a watcher needs the same instance that was added.
        etMail.addTextChangedListener(newTextWatcher)
    }

    fun removeTextChangedListener(oldTextWatcher: TextWatcher) {
        etMail.removeTextChangedListener(oldTextWatcher)
    }
// endregion
}
