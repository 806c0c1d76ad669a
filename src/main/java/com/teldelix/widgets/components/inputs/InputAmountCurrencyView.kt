/*
 * An amount input for money that regroups the typed value by locale, shows the decimal part at a
 * different text size than the whole part, and reports the value as a Long number of cents through
 * onAmountChanged. An InputFilter rejects keystrokes that would break the decimal format. A
 * TextWatcher reformats and notifies on every change; in commission mode a debounced watcher takes
 * its place instead. The currency button is visible only while the field is empty, and the
 * separator and number parser follow the locale property.
 */
package com.teldelix.widgets.components.inputs

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToLong

class InputAmountCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val etAmount by lazy { findViewById<TextInputEditText>(R.id.etAmount) }
    private val btnCurrency by lazy { findViewById<Button>(R.id.btnCurrency) }
    val containerIACV by lazy { findViewById<ConstraintLayout>(R.id.containerIACV) }
    val containerCommissionIACV by lazy { findViewById<ConstraintLayout>(R.id.containerCommissionIACV) }
    private val tvCommissionValue by lazy { findViewById<TextView>(R.id.tvCommissionValue) }
    /**
     * Reads and writes the commission text view directly, so the value is whatever that view
     * currently shows.
     */
    var commissionValue: String?
        get() = tvCommissionValue.text?.toString()
        set(value) { tvCommissionValue.text = value }
    var isDecimalEnabled: Boolean = true
    var numberOfDecimals: Int = 2
    /**
     * This setter sets visibility once, but showButtonCurrency resets it on each text change
     * according to whether the field is empty.
     */
    var isCurrencyEnabled: Boolean = true
        set(value) {
            field = value
            btnCurrency.visibility = if (value) VISIBLE else View.GONE
        }
    var currencyText: String = "€"
        set(value) {
            field = value
            btnCurrency.text = value
        }
    var onCurrency: () -> Unit = {}
    var onCheckValue: (String) -> Unit = {}
    /**
     * Reading always returns the live edit-text content, not the backing field. Setting it calls
     * setText, which runs every attached watcher and the filter.
     */
    var text: String = ""
        get() = etAmount.text?.toString() ?: ""
        set(value) {
            field = value
            etAmount.setText(value)
        }
    var isCommissionEnable: Boolean = false
        set(value) {
            field = value
            containerCommissionIACV.visibility = if (value) VISIBLE else View.GONE
        }
    var onCheckCommission: () -> Unit = {}
    /**
     * The currency button is enabled only while a handler is assigned.
     */
    var onClickButtonCurrency: (() -> Unit)? = null
        set(value) {
            field = value
            btnCurrency.isEnabled = value != null
        }
    /**
     * Changing the locale updates the separator used by the filter and spans, and the NumberFormat
     * used to parse cents, so that both follow the same locale.
     */
    var locale: Locale = Locale.getDefault()
        set(value) {
            field = value
            val symbol = DecimalFormatSymbols.getInstance(value)
            this.separator = symbol.decimalSeparator
            this.numberFormat = NumberFormat.getNumberInstance(value)
        }

    var onAmountChanged: ((Long) -> Unit)? = null

    private var separator: Char = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    private var numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())
    private lateinit var textWatcher: TextWatcher

    /**
     * The order matters: the view is inflated first because the setters called from initAttrs
     * touch child views, and the watcher must exist before initAmountEditText and initCommission
     * attach or detach it.
     */
    init {
        inflate(context, R.layout.view_input_amount_currency, this)

        initTextWatcher()
        initAttrs(attrs)
        initAmountEditText()
        initCurrencyBtn()
        initCommission()

        // Sets the separator from the final locale, which an attribute may have changed during
        // initAttrs.
        val symbol = DecimalFormatSymbols.getInstance(locale)
        this.separator = symbol.decimalSeparator
    }

    /**
     * Builds the accepted character set by formatting the resource pattern with the locale
     * separator. The hint is styled without being written into the field, and the watcher is
     * removed before it is added so it is never attached twice.
     */
    private fun initAmountEditText() {
        val allowedCharacters = etAmount.context.getString(R.string.allowed_digit_characters)
        val key = String.format(allowedCharacters, separator)
        etAmount.keyListener = DigitsKeyListener.getInstance(key)
        val hint = if (isDecimalEnabled)
            getHintByLocale()
        else
            etAmount.context.getString(R.string.input_amount_hint_without_decimals)
        etAmount.hint = formatTextAndSize(hint, shouldOverrideText = false)
        etAmount.filters = arrayOf(Filter())
        etAmount.removeTextChangedListener(textWatcher)
        etAmount.addTextChangedListener(textWatcher)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let { attributeSet ->
            context.styledAttrs(
                attributeSet,
                R.styleable.InputAmountCurrencyView
            ) {

                isDecimalEnabled = getBoolean(
                    R.styleable.InputAmountCurrencyView_iacvIsDecimalEnabled, true
                )
                numberOfDecimals = getInt(
                    R.styleable.InputAmountCurrencyView_iacvDecimals, 2
                )
                isCurrencyEnabled = getBoolean(
                    R.styleable.InputAmountCurrencyView_iacvIsCurrencyEnabled, true
                )
                currencyText = getString(
                    R.styleable.InputAmountCurrencyView_iacvCurrencyText
                ) ?: "€"

                // Any language tag is accepted. Assigning locale runs its setter, so the separator
                // and parser change here.
                getString(R.styleable.InputAmountCurrencyView_iacvLocaleCode)?.also { localeCode ->
                    locale = Locale.forLanguageTag(localeCode)
                }
                isCommissionEnable = getBoolean(
                    R.styleable.InputAmountCurrencyView_iacvCommissionEnable,
                    false
                )
            }
        }
    }

    /**
     * In commission mode the immediate watcher is detached, so the text is not reformatted live
     * and cents, button visibility and onCheckCommission are only updated by the debounced
     * watcher. Without commission, the amount container's bottom margin is set to zero; the cast
     * requires that container's layout params to be LinearLayoutCompat params.
     */
    private fun initCommission() {
        if (isCommissionEnable) {
            removeTextChangedListener(textWatcher)
            // Debounces input: the amount is only processed once typing pauses for DELAY ms
            addTextChangedListener(object : TextWatcher {
                private val DELAY: Long = 500
                // Starts as an already cancelled Timer so the first afterTextChanged can call
                // cancel unconditionally.
                private var timer = Timer().apply { cancel() }
                override fun afterTextChanged(editable: Editable?) {
                    // Each edit cancels the pending task, so only the last edit in a burst reaches
                    // the callbacks.
                    timer.cancel()
                    val taskTimer = Timer()
                    timer = taskTimer
                    // TimerTask runs on the Timer's own thread, not the UI thread, so these
                    // callbacks are posted to the main thread.
                    taskTimer.schedule(object : TimerTask() {
                        override fun run() {
                            this@InputAmountCurrencyView.post {
                                notifyOnAmountChange(editable?.toString())
                                showButtonCurrency(editable.isNullOrEmpty())
                                onCheckCommission()
                            }
                            // Ends the Timer's thread once its single task has run.
                            taskTimer.cancel()
                        }
                    }, DELAY)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The commission row stays hidden until code sets isCommissionEnable or its
            // visibility.
            containerCommissionIACV.visibility = View.GONE
        } else {
            val params = containerIACV.layoutParams as LinearLayoutCompat.LayoutParams
            params.bottomMargin = 0
            containerIACV.layoutParams = params
        }
    }

    private fun initCurrencyBtn() {
        // onClickButtonCurrency is still null during init unless it was set from elsewhere, so the
        // button starts out disabled.
        btnCurrency.isEnabled = onClickButtonCurrency != null
        btnCurrency.setOnClickListener {
            onClickButtonCurrency?.invoke()
            onCurrency()
        }
    }

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onCheckValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The currency button is shown only when the field is empty.
                val isFullCurrencyButton = s.isNullOrEmpty()
                s?.also { text ->
                    if (!text.isNullOrEmpty()) {
                        // Rewrites the field with grouped, sized text. formatTextAndSize detaches
                        // this watcher while doing so, which keeps this method from calling itself
                        // again.
                        formatTextAndSize(text)
                    }
                }

                notifyOnAmountChange(s?.toString())
                showButtonCurrency(isFullCurrencyButton)
            }
        }
    }

    /**
     * Empty or null text reports 0. Otherwise the locale parser reads the number and it is scaled
     * to cents with rounding; for example, "12,34" under a comma locale parses to 12.34, which
     * gives 1234.
     */
    private fun notifyOnAmountChange(text: String?) {
        onAmountChanged?.let {
            if (text.isNullOrEmpty()) {
                it.invoke(0L)
            } else {
                numberFormat.parse(text)?.let { number ->
                    val cents = (number.toDouble() * 100).roundToLong()
                    it.invoke(cents)
                }
            }
        }
    }

    fun addTextChangedListener(newValue: TextWatcher) {
        etAmount.addTextChangedListener(newValue)
    }

    fun formatTextAndSize(
        text: CharSequence,
        shouldOverrideText: Boolean = true
    ): Spannable {
        // The watcher is detached so that setText below does not trigger onTextChanged again and
        // loop. It is attached again afterwards.
        etAmount.removeTextChangedListener(textWatcher)
        val textFormatted = SpannableString.valueOf(text).setFontSizeAndText(
            getDimenInPixelSize(R.dimen.text_size_24),
            getDimenInPixelSize(R.dimen.text_size_45)
        )
        if (shouldOverrideText) {
            etAmount.setText(textFormatted)
        }
        etAmount.addTextChangedListener(textWatcher)
        // Moves the cursor to the end after the text is replaced. This also runs on the hint path,
        // where the text is unchanged.
        etAmount.setSelection(etAmount.text?.length ?: 0)

        return textFormatted
    }


    private fun Spannable.formatAmount(): Spannable {
        return try {
            // Removes the locale's grouping marks, reformats the whole part with grouping and reattaches
            // the decimal tail. For example, with a "," separator, "12345,6" becomes "12.345" +
            // ",6". Any parsing error returns the text unchanged.
            val amount = this.toString()
                .replace(DecimalFormatSymbols.getInstance(locale).groupingSeparator.toString(), "")
            // substringBefore returns an empty string when there is no separator, so the whole
            // string is then parsed. For example, "12345" becomes "12.345" in a dot-grouping
            // locale.
            val amountWholePart = amount.substringBefore(separator, "")
            var formattedAmount = NumberFormat.getNumberInstance(locale).format(
                if (amountWholePart.isEmpty())
                    amount.toDouble()
                else
                    amountWholePart.toDouble()
            )
            // A whole part that formats to "0" leaves the text exactly as typed, so input such as
            // "0,5" is not rewritten.
            formattedAmount = if ("0" == formattedAmount) {
                this.toString()
            } else {
                if (amountWholePart.isNotEmpty()) {
                    formattedAmount + amount.substring(amountWholePart.length)
                } else {
                    formattedAmount
                }
            }
            SpannableString.valueOf(formattedAmount)
        } catch (e: Exception) {
            this
        }
    }

    private fun Spannable.setFontSizeAndText(
        @FontRes newFontSize: Int,
        @FontRes defaultFontSize: Int
    ): Spannable {
        return SpannableString.valueOf(this.formatAmount()).apply {
            // Everything from the last separator onward gets newFontSize and everything before it
            // gets defaultFontSize. Text without a separator gets no spans.
            val indexOfSeperator = this.lastIndexOf(separator)
            if (indexOfSeperator != -1) {
                this.setSpan(
                    AbsoluteSizeSpan(newFontSize),
                    indexOfSeperator, this.length,
                    0
                )
                this.setSpan(
                    AbsoluteSizeSpan(defaultFontSize),
                    0, indexOfSeperator,
                    0
                )
            }
        }
    }

    private fun getHintByLocale(): String {
        // Always two zero decimals, for example "0,00" with a comma separator.
        return String.format("0%s00", separator)
    }

    fun removeTextChangedListener(oldValue: TextWatcher) {
        etAmount.removeTextChangedListener(oldValue)
    }

    private fun showButtonCurrency(show: Boolean) {
        btnCurrency?.visibility = if (show) VISIBLE else View.GONE
    }

    private fun getDimenInPixelSize(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }

    fun setError(isError: Boolean) {
        containerIACV.background = ContextCompat.getDrawable(
            context, if (isError) R.drawable.bg_rounded_red_error else R.drawable.rounded_gray_background
        )
    }

    /**
     * Returning "" drops the inserted characters, and returning source keeps them. Deletions
     * arrive as an empty source.
     */
    inner class Filter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Blocks a second zero typed directly after a leading zero. The next branch drops the
            // separator entirely when decimals are disabled.
            if (dest?.startsWith("0") == true && "0" == source && dstart == 1 && dend == 1) {
                return ""
            } else if (separator.toString() == source && dest != null && !isDecimalEnabled) {
                return ""
            }
            return when {
                // Allows only one separator, and the next branch stops the text from starting with
                // one.
                separator.toString() == source && dest != null && dest.contains(separator) -> {
                    ""
                }
                separator.toString() == source.toString() && (dest == null || dest.isNullOrEmpty()) -> {
                    ""
                }
                // Rejects typing after the separator once numberOfDecimals digits are already
                // there. For example, with 2 decimals and "1,25", an insert at index 4 is dropped
                // because 4 is greater than 1 and "25" has length 2. With no separator,
                // lastIndexOf is -1 and the suffix is empty, so this blocks only when
                // numberOfDecimals is 0.
                dstart > dest.toString().lastIndexOf(separator)
                        && dest.toString().substringAfter(separator, "").length >= numberOfDecimals
                -> {
                    ""
                }
                (source.isNullOrEmpty() && dest != null
                        && dest.contains(separator)
                        && dstart == 0 && dend == 1)
                -> {
                    "0"
                }
                else -> SpannableStringBuilder(source, start, end)
            }
        }
    }
}
