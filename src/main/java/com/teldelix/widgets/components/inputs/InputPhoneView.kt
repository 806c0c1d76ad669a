/*
 * Builds a phone-number input from an inflated layout holding a flag image, a text field and the
 * text field's wrapping layout. Its properties push values straight into those child views.
 * Construction inflates the layout, applies XML attributes through the property setters, then
 * wires the listeners. The end icon switches between a contacts icon that runs contactImageAction
 * and a clear icon that empties the field, depending on focus and whether text is present. Callers
 * supply lambdas for flag taps, contact icon taps and Enter presses, and may attach their own text
 * watchers.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class InputPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_TEXT = ""
    }

    var countryFlagImage: Drawable? = null
        set(value) {
            field = value
            ivCountryFlag.setImageDrawable(value)
        }

    /**
     * A null value only stores null and leaves the current image shown.
     */
    var countryFlagResource: Int? = null
        set(value) {
            field = value
            value?.let {
                ivCountryFlag.setImageResource(it)
            }
        }

    var phoneNumberHint: String = DEFAULT_TEXT
        set(value) {
            field = value
            etPhoneNumber.hint = value
        }

    /**
     * Each view is looked up on first use, so nothing may touch these before the layout is
     * inflated in init.
     */
    private val ivCountryFlag by lazy { findViewById<ImageView>(R.id.ivCountryFlag) }
    private val etPhoneNumber by lazy { findViewById<TextInputEditText>(R.id.etPhoneNumber) }
    private val tilPhoneNumber by lazy { findViewById<TextInputLayout>(R.id.tilPhoneNumber) }

    init {
        // Inflation must come first because the setters called below write into the child views.
        inflate(context, R.layout.view_input_phone, this)

        attrs?.let {
            context.styledAttrs(it, R.styleable.InputPhoneView) {
                countryFlagImage = getDrawable(R.styleable.InputPhoneView_ipvCountryFlag)
                // The text stays after the later field initializer runs, because the getter reads
                // the edit text rather than the backing field.
                phoneNumberText =
                    getString(R.styleable.InputPhoneView_ipvPhoneNumberText) ?: DEFAULT_TEXT
                phoneNumberHint =
                    getString(R.styleable.InputPhoneView_ipvPhoneNumberHint) ?: DEFAULT_TEXT
            }
        }

        // The action lambdas are read at event time, so they may be replaced after construction.
        setupListeners()
    }

    var countryPrefixText: String = DEFAULT_TEXT
        set(value) {
            field = value
            // Adds a leading plus, so "34" is shown as "+34".
            tilPhoneNumber.prefixText = "+$value"
        }
    var phoneNumberText: String = DEFAULT_TEXT
        get() = etPhoneNumber.text?.toString() ?: DEFAULT_TEXT
        set(value) {
            field = value
            etPhoneNumber.text = SpannableStringBuilder.valueOf(value)
        }

    var contactImageAction: () -> Unit = {}
    var countryFlagImageAction: () -> Unit = {}
    var onEnterKeyPress: () -> Unit = {}

    private fun addSpaces(stringBuilder: StringBuilder, position: Int) {
        // Inserts only when characters follow the position, so no trailing space is added.
        if (stringBuilder.length > position) {
            stringBuilder.insert(position, " ")
        }
    }

    /**
     * Digits are grouped in threes from the left, so "612345678" becomes "612 345 678" and
     * "123456789012" becomes "123 456 789 012". Positions 7, 11 and 15 account for the spaces
     * already inserted.
     */
    private fun checkToAddSpaces(text: String): String {
        // Strip existing spaces before regrouping the digits
        val newText = text.replace(" ", "")
        val stringBuilder = StringBuilder(newText)

        // Add spaces if necessary
        addSpaces(stringBuilder, 3)
        addSpaces(stringBuilder, 7)
        addSpaces(stringBuilder, 11)
        addSpaces(stringBuilder, 15)
        return stringBuilder.toString()
    }

    fun setupEndIconCalendar() {
        tilPhoneNumber.apply {
            this.endIconDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_contactos
            )
            // A custom mode is needed so the click listener below replaces any built-in end icon
            // behaviour.
            this.endIconMode = TextInputLayout.END_ICON_CUSTOM
            this.setEndIconOnClickListener {
                contactImageAction.invoke()
            }
        }
    }

    fun setupEndIconClear() {
        tilPhoneNumber.apply {
            this.endIconDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_close_gray_24px
            )
            this.endIconMode = TextInputLayout.END_ICON_CUSTOM
            // Clearing fires afterTextChanged, which sees empty text and switches back to the
            // contacts icon.
            this.setEndIconOnClickListener { etPhoneNumber.text?.clear() }
        }
    }

    private fun setupListeners() {
        ivCountryFlag.setOnClickListener {
            countryFlagImageAction.invoke()
        }

        setupEndIconCalendar()

        etPhoneNumber.apply {
            setOnFocusChangeListener { v, hasFocus: Boolean ->
                if (hasFocus && v is TextInputEditText && v.text.toString().isNotEmpty()) {
                    setupEndIconClear()
                } else {
                    setupEndIconCalendar()
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // Uses the same rule as the focus listener, so the icon follows typing as well
                    // as focus.
                    if (editable.toString().isNotEmpty() && hasFocus()) {
                        setupEndIconClear()
                    } else {
                        setupEndIconCalendar()
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            setOnKeyListener { _, keyCode: Int, event: KeyEvent ->
                when (event.action) {
                    // Only key-down is handled, so the key-up of the same Enter press does not run
                    // the action again.
                    KeyEvent.ACTION_DOWN -> when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            onEnterKeyPress.invoke()
                        }
                    }
                }
                // Returning false lets the edit text still process the key normally.
                false
            }
        }
    }

    /**
     * Watchers are attached to the inner edit text and run alongside the internal icon watcher.
     */
    fun addTextChangedListener(newTextWatcher: TextWatcher) {
        etPhoneNumber.addTextChangedListener(newTextWatcher)
    }

    fun removeTextChangedListener(oldTextWatcher: TextWatcher) {
        etPhoneNumber.removeTextChangedListener(oldTextWatcher)
    }
}
