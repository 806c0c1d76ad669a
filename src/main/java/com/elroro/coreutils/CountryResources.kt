/*
 * Maps an account or IBAN string to a bank logo drawable resource, in a round and a square
 * variant, and exposes both as data-binding adapters. Each lookup strips spaces and hyphens and
 * checks for a letter country prefix. It then reads the bank code from fixed character positions
 * and looks it up in the Spain or Portugal map. Any miss falls back to a default drawable.
 */
package com.elroro.coreutils

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.elroro.R
import org.apache.commons.lang3.StringUtils

object CountryResources {
    const val ES_PREFIX = "ES"
    const val PT_PREFIX = "PT"

    private val PREFIX_RANGE = 0..1
    /**
     * These are characters 4 to 7 of a compacted IBAN, right after the two-letter country code and
     * two check digits, e.g. "ES1234567890" gives "3456".
     */
    var IBAN_RANGE = 4..7
    var ACCOUNT_RANGE = 0..3

    private fun getEntityCodeByAccount(account: String): String =
        when {
            // An IBAN shorter than eight characters yields an empty code, which matches no map key
            // and so leads to the default icon.
            isIban(account) -> if (account.length >= 8) account.substring(IBAN_RANGE) else ""
            account.length >= 4 -> account.substring(ACCOUNT_RANGE)
            else -> ""
        }

    /**
     * This throws on strings shorter than two characters; isIban checks the length first, and its
     * && stops before this call runs.
     */
    private fun getPrefixByAccount(account: String) = account.substring(PREFIX_RANGE)

    // An IBAN starts with a non-numeric country prefix
    private fun isIban(account: String) =
        account.length >= 2 && StringUtils.isNumeric(getPrefixByAccount(account))
            .not()

    fun String?.getBankIcon(): Int {
        if (this == null) {
            return R.drawable.ic_bank_default
        }
        // Spaces and hyphens are removed so that formatted input such as "ES12 3456-7890" keeps
        // the code at fixed positions.
        val account = this.replace("( |-)".toRegex(), "")
        val prefix = if (isIban(account)) getPrefixByAccount(account) else null
        return if (prefix == null) R.drawable.ic_bank_default
        else {
            val resourceMap: Map<String, Int>?
            val code = getEntityCodeByAccount(account)
            // The prefix is upper-cased so "es" also matches; any other country gets no map and
            // therefore the default icon.
            resourceMap = when (prefix.uppercase()) {
                ES_PREFIX -> Spain
                PT_PREFIX -> Portugal
                else -> null
            }
            return resourceMap?.get(code)
                ?: R.drawable.ic_bank_default
        }
    }

    fun String?.getBankIconSquare(): Int {
        if (this == null) {
            return R.drawable.ic_bank_default_square
        }
        val account = this.replace("( |-)".toRegex(), "")
        val prefix = if (isIban(account)) getPrefixByAccount(account) else null
        return if (prefix == null) R.drawable.ic_bank_default_square
        else {
            val resourceMap: Map<String, Int>?
            val code = getEntityCodeByAccount(account)
            resourceMap = when (prefix.uppercase()) {
                ES_PREFIX -> SpainSquare
                PT_PREFIX -> PortugalSquare
                else -> null
            }
            return resourceMap?.get(code)
                ?: R.drawable.ic_bank_default_square
        }
    }

    @BindingAdapter("bankIcon")
    @JvmStatic
    fun getBankIcon(iv: ImageView, iban: String?) {
        iv.setImageDrawable(
            ContextCompat.getDrawable(
                iv.context,
                iban.getBankIcon(),
            ),
        )
    }

    @BindingAdapter("bankIconSquare")
    @JvmStatic
    fun getBankIconSquare(iv: ImageView, iban: String?) {
        iv.setImageDrawable(
            ContextCompat.getDrawable(
                iv.context,
                iban.getBankIconSquare(),
            ),
        )
    }
}
