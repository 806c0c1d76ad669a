/*
 * Shows a money amount as styled text. Amounts in cents are formatted as currency for the default
 * locale. The part from the last decimal separator on is then drawn at a smaller pixel size than
 * the part before it. Both formatText overloads end in the string overload, which builds the spans
 * and sets the text.
 */
package com.teldelix.widgets.components.labels

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import com.teldelix.widgets.utils.getDimenInPixelSize
import com.teldelix.widgetsdemo.R
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class AmountLabel (
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * These are dimension resource ids, not pixels; they are resolved on each formatText call, so
     * changing them only affects later calls.
     */
    var textSizeInteger: Int = R.dimen.text_size_56
    var textSizeDecimal: Int = R.dimen.text_size_24
    /**
     * Taken from the default locale, the same locale that formatCurrency formats with.
     */
    var separator: Char = DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator
    var minimumFractionDigits: Int = 2
    var maximumFractionDigits: Int = 2

    private fun formatCurrency(cents: Long?, currency: String?): String {
        if (cents == null) return ""
        // Cents become whole units by dividing by 100, e.g. 12345 gives 123.45.
        val amount = cents.toDouble() / 100
        val feedbackCurrencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        feedbackCurrencyFormat.minimumFractionDigits = minimumFractionDigits
        feedbackCurrencyFormat.maximumFractionDigits = maximumFractionDigits
        return try {
            // Currency.getInstance throws for a null or unknown code, which sends control to the
            // fallback below.
            feedbackCurrencyFormat.currency = Currency.getInstance(currency)
            feedbackCurrencyFormat.format(amount)
        } catch (e: Exception) {
            if (currency != null) {
                val defaultCurrency = Currency.getInstance(Locale.getDefault())
                feedbackCurrencyFormat.currency = defaultCurrency
                // An unknown code is formatted with the locale's own currency, then that
                // currency's symbol is swapped for the raw code, ignoring case.
                feedbackCurrencyFormat.format(amount).replace(defaultCurrency.symbol, currency, true)
                    ?: NumberFormat.getInstance().format(amount)
            } else {
                // A null currency yields a plain number with no symbol.
                NumberFormat.getInstance().format(amount)
            }
        }
    }

    private fun setFontSizeAndText(
        value: Spannable,
        @FontRes fontSizeInteger: Int,
        @FontRes fontSizeDecimal: Int
    ): Spannable {

        // An empty string, as formatCurrency returns for null cents, gets no spans and simply
        // clears the text.
        if (value.isNotEmpty()) {
            // Everything from the last separator to the end gets the decimal size, including any
            // symbol after it, and the rest gets the integer size. E.g. "$123.45" with '.' splits
            // at index 4 into "$123" and ".45".
            var position = value.lastIndexOf(separator)
            if (position == -1) { // No separator found
                // Without a separator, only the last character is drawn at the decimal size.
                position = value.length - 1
            }
            value.setSpan(AbsoluteSizeSpan(fontSizeDecimal), position, value.length, 0)
            value.setSpan(AbsoluteSizeSpan(fontSizeInteger), 0, position, 0)
        }
        return value
    }

    fun formatText(amount: Long?, currency: String?) {
       formatText(formatCurrency(amount, currency))
    }
    fun formatText(amount: String) {

        val spannable = SpannableString.valueOf(amount)

        text = setFontSizeAndText(
            spannable,
            context.getDimenInPixelSize(textSizeInteger),
            context.getDimenInPixelSize(textSizeDecimal)
        )
    }
}
