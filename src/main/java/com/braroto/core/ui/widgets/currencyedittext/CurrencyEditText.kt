/*
 * Currency field that edits a plain decimal amount while focused and shows a formatted amount with
 * currencySymbol while not. modelActionValue holds the amount in cents and rawValue the last
 * edited text. onFocusChanged converts between the two, and CurrencyFilter limits typing while the
 * field is focused. The locale's decimal separator is used both for input and for rebuilding text
 * from cents.
 */
package com.braroto.core.ui.widgets.currencyedittext

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.ui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreutils.CurrencyUtils

import java.math.BigDecimal
import java.text.DecimalFormatSymbols

class CurrencyEditText : ClearableEditText {

    private val decimals: Int = 2
    private val locale = LOCALE_FORMAT
    var rawValue: String = ""
    val separator: Char
    private val inputFilter: CurrencyFilter

    var currencySymbol: String = ""
    /**
     * This runs after the ClearableEditText setup, because the constructor calls super first; init
     * needs separator to be assigned above.
     */
    init {
        val symbols = DecimalFormatSymbols.getInstance(locale)
        separator = symbols.decimalSeparator
        inputFilter = CurrencyFilter()
        init()
    }

    var modelActionValue: Long? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private fun init() {
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_VARIATION_NORMAL)
        // Only digits and the locale separator can be typed.
        keyListener = DigitsKeyListener.getInstance("0123456789$separator")
    }


    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // The text is rebuilt from cents only when modelActionValue no longer matches
            // rawValue, for example after a binding sets a new amount; otherwise the user's last
            // text is kept as typed.
            if (modelActionValue != CurrencyUtils.parseCentsFromString(rawValue, LOCALE_FORMAT)) {
                rawValue = rawFromCents(modelActionValue)
            }
            setText(rawValue)
            filters = arrayOf(inputFilter)
        } else {
            // Filters are removed before setText so the formatted text, with its symbol, does not
            // pass through CurrencyFilter.
            filters = arrayOfNulls(0)
            rawValue = text.toString()
            modelActionValue = CurrencyUtils.parseCentsFromString(rawValue , LOCALE_FORMAT)
            setText(CurrencyUtils.formatCurrency(modelActionValue , currencySymbol))
        }
    }

    /**
     * Cents are scaled by two places: 12345 becomes 123.45, which gives the text 123,45 with a
     * comma separator; null gives an empty text.
     */
    private fun rawFromCents(cents: Long?): String =
        if (cents == null) "" else BigDecimal.valueOf(cents, decimals).toPlainString().replace('.', separator)

    inner class CurrencyFilter() : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // ignore anything after numbers and one separator
            if (null == source)
                return SpannableStringBuilder(source, start, end)
            // A typed point or minus is replaced with the locale separator when the field has no
            // separator yet and nothing is selected.
            if ((source.contains(".") || source.contains("-")) && dest != null && !dest.contains(
                    separator
                ) && dstart == dend
            )
                return separator.toString()
            // Rejects a second leading zero, so 0 cannot become 00.
            if (source == "0" && dest != null && dest.startsWith("0") && dstart == 1 && dend == 1)
                return ""
            if (source.contains(separator) && dest != null && dest.contains(separator))
                return ""
            // don't allow more than two digits past the separator
            val index: Int
            // dif runs from the separator to the end, so a length above 2 means two decimals are
            // already present. For 12,34, index is 2: digits typed at position 5 are dropped,
            // while digits typed at position 1 are kept. The limit of two is written here and is
            // not read from decimals.
            if (dest != null && dest.contains(separator)) {
                index = dest.indexOf(separator, 0, false)
                val dif: CharSequence = dest.subSequence(index, dest.length)
                if (dif.toString().length > 2) { // + 1 because we're counting separator
                    return if (dstart > index) "" else SpannableStringBuilder(source, start, end)
                }
            }
            return SpannableStringBuilder(source, start, end)
        }


    }

}
