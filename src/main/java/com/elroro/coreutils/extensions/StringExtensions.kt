/*
 * Extensions on nullable strings for rendering HTML, appending a space and taking initials.
 */
package com.elroro.coreutils.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String?.fromHtml(): Spanned {
    // FROM_HTML_MODE_LEGACY exists from API 24; earlier versions use the one-argument call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(
            this,
            Html.FROM_HTML_MODE_LEGACY
        )
    } else {
        Html.fromHtml(this)
    }
}

/**
 * A null receiver yields "null " because string concatenation prints null.
 */
fun String?.addSpace(): String {
    return this + " "
}

/**
 * Extension that obtains the upper-case first letters of the first two words
 */
fun String?.obtainInitials(): String {
    this?.let { s ->
        val clearString = s.trim().replace("\\s+".toRegex(), " ")
        if (clearString.trim().isEmpty())
            return ""

        // Whitespace is already collapsed, so splitting on one space gives only non-empty tokens
        // and first() cannot fail; for example, "  ana  maria lopez" gives "AM".
        val tokens = clearString.trim().replace("\\s+".toRegex(), " ").split(" ".toRegex())
        var result = ""
        for (i in 0 until tokens.size.coerceAtMost(2)) {
            result += tokens[i].first().uppercaseChar()
        }
        return result
    }

    return ""
}
