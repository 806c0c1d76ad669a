/*
 * Helpers that turn a digit string into a list of Ints and back, and render HTML text as Spanned.
 */
package com.braroto.core.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String?.convertStringToIntList(): List<Int> {
    val inverted = mutableListOf<Int>()
    this?.toMutableList()?.let {
        for (position in it) {
            // Each character becomes one Int, so "1234" gives [1, 2, 3, 4], and a non-digit
            // character throws NumberFormatException.
            inverted.add(position.toString().toInt())
        }
    }

    return inverted
}

/**
 * With no separator, [1, 2, 3, 4] joins back to "1234".
 */
fun List<Int>.pinJoiner(): String = this.joinToString(separator = "", postfix = "")

fun String?.fromHtml() : Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}
