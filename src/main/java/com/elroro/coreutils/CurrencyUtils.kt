/*
 * Turns integer cent amounts into locale-formatted currency text, applies it to TextViews through
 * data-binding adapters, and parses such text back into cents. formatCurrency formats with an ISO
 * currency code, while formatSymbolCurrency swaps in a given symbol. The sized adapters then pass
 * that text to balanceFormat, which shrinks everything from the decimal separator onward. The
 * locale comes from the app configuration, and each call builds its own NumberFormat.
 */
package com.elroro.coreutils

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.elroro.CoreIntegrator
import helpers.JsonAdapterHelper
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToLong

object CurrencyUtils {

    // Shrinks the decimal part of the amount
    @JvmStatic
    fun balanceFormat(balanceAmount: SpannableString?): SpannableString {
        balanceAmount ?: return SpannableString("")
        // The separator comes from the configured locale, so the text must have been formatted
        // with that locale. indexOf finds its first occurrence, e.g. "12,50 €" with ',' gives 2,
        // and the span covers ",50 €", symbol included. Without a separator the input is returned
        // as is.
        val separator =
            DecimalFormatSymbols.getInstance(CoreIntegrator.getConfigProvider().localeFormat).decimalSeparator
        val decimalIndex = balanceAmount.indexOf(separator)
        if (decimalIndex > -1) {
            val spannable = SpannableString(balanceAmount)
            val resizeSpan = RelativeSizeSpan(0.75f)
            spannable.setSpan(
                resizeSpan,
                decimalIndex,
                balanceAmount.length,
                0,
            )

            return SpannableString(spannable)
        }
        return balanceAmount
    }

    @JvmStatic
    fun formatCurrency(cents: Long?, currency: String?) =
        if (cents == null) {
            ""
        } else {
            val formatter =
                NumberFormat.getCurrencyInstance(CoreUtils.configuration().localeFormat)
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2
            // Cents become a double with exactly two decimals shown, e.g. 1250 becomes 12.50 in
            // the locale's notation.
            val value = cents.toDouble() / 100
            try {
                // Currency.getInstance throws for null or for a string that is not an ISO 4217
                // code, which sends control to the catch block.
                formatter.currency = Currency.getInstance(currency)
                formatter.format(value)
            } catch (e: Exception) {
                if (currency != null) {
                    // A non-ISO currency string is still shown: the amount is formatted with the
                    // locale's own currency, and that symbol is replaced, ignoring case, by the
                    // raw string.
                    val currencyLocalized =
                        Currency.getInstance(CoreUtils.configuration().localeFormat)
                    formatter.currency = currencyLocalized
                    formatter.format(value).replace(currencyLocalized.symbol, currency, true)
                } else {
                    // With no currency at all, the result is a plain number in the device default
                    // locale, without the two-digit setting.
                    NumberFormat.getInstance().format(value)
                }
            }
        }

    @JvmStatic
    fun formatSymbolCurrency(cents: Long, currencySymbol: String?): String {
        val value = cents.toDouble() / 100.0
        val format = NumberFormat.getCurrencyInstance(CoreIntegrator.getConfigProvider().localeFormat)
        val currentsymbol = Currency.getInstance(CoreIntegrator.getConfigProvider().localeFormat).symbol
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        val valueformated = format.format(value)
        // A null or empty symbol keeps the locale's own symbol.
        return currencySymbol?.takeIf { it.isNotEmpty() }?.let { valueformated.replace(currentsymbol, it) } ?: valueformated
    }

    @JvmStatic
    fun balanceFormat(balanceAmount: String?): SpannableString? {
        if (balanceAmount == null) return null
        return balanceFormat(SpannableString(balanceAmount))
    }

    @JvmStatic
    @BindingAdapter("cents", "currency")
    fun setCurrency(textView: TextView, cents: Long?, currency: String?) {
        // Missing values return early and leave the view's existing text untouched.
        if (cents == null || currency == null) {
            return
        }
        textView.text = formatCurrency(cents, currency)
    }

    @JvmStatic
    @BindingAdapter("cents", "currency", "textRes")
    fun setCurrencyWithText(textView: TextView, cents: Long?, currency: String?, textRes: String?) {
        if (cents == null || currency == null) {
            return
        }
        val text = formatCurrency(cents, currency)
        if (textRes != null) {
            textView.text = JsonAdapterHelper.appendText(text, textRes)
        } else {
            textView.text = text
        }
    }

    @JvmStatic
    @BindingAdapter("centsSave", "currencySave")
    fun setSaveStringCurrency(textView: TextView, cents: String?, currency: String?) {
        if (cents == null || currency == null) {
            textView.text = "---"
        } else {
            // Only the part before the first '.' is used, so "1250.0" becomes 1250 cents. Missing
            // values show "---" instead of keeping the old text.
            textView.text = formatCurrency(cents.split(".")[0].toLong(), currency)
        }
    }

    @JvmStatic
    @BindingAdapter("cents", "sizedCurrency")
    fun setSizedCurrency(textView: TextView, cents: Long?, currency: String?) {
        if (cents == null || currency == null) {
            return
        }
        textView.text = balanceFormat(formatCurrency(cents, currency))
    }

    @JvmStatic
    @BindingAdapter("cents", "sizedCurrencySymbol")
    fun setSizedSymbolCurrency(textView: TextView, cents: Long?, sizedCurrencySymbol: String?) {
        if (cents == null || sizedCurrencySymbol == null) {
            return
        }
        textView.text = balanceFormat(formatSymbolCurrency(cents, sizedCurrencySymbol))
    }

    @JvmStatic
    @BindingAdapter("cents", "currencySymbol")
    fun setSymbolCurrency(textView: TextView, cents: Long?, currencySymbol: String?) {
        if (cents == null || currencySymbol == null) {
            return
        }
        textView.text = formatSymbolCurrency(cents, currencySymbol)
    }

    fun formatNumbers(formatable: Float?): String {
        return formatable?.let {
            val numberFormat =
                NumberFormat.getNumberInstance(CoreIntegrator.getConfigProvider().localeFormat)
            numberFormat.format(formatable)
        } ?: ""
    }

    fun getCommaSeparatedDecimalString(cents: Long?): String {
        return if (cents == null) {
            ""
        } else {
            val value = cents.toDouble() / 100
            // Double.toString drops trailing zeros, so 1250 gives "12,5", not "12,50".
            value.toString().replace(".", ",")
        }
    }

    fun getDecimalString(cents: Long?): String {
        return if (cents == null) {
            ""
        } else {
            val value = cents.toDouble() / 100
            value.toString()
        }
    }

    fun parseCentsFromString(value: String?, locale: Locale): Long? {
        if (value.isNullOrEmpty()) return null
        val dfs = DecimalFormatSymbols.getInstance(locale)
        // Grouping separators are removed before the decimal separator becomes '.', so in a locale
        // that groups with '.' the new point survives. For example, "1.234,56 €" becomes "1234.56"
        // and then 123456 cents.
        val newValue = value
            .replace(dfs.currencySymbol, "")
            .replace(dfs.groupingSeparator.toString(), "")
            .replace(dfs.decimalSeparator.toString(), ".")
        // Text that is still not a number returns null. Rounding keeps binary fractions from
        // losing a cent, since 0.29 × 100 is just under 29.
        return newValue.trim().toDoubleOrNull()?.times(100)?.roundToLong()
    }
}
