package com.elroro.utils

import java.util.Locale

/**
 * A locale name such as "es_ES", "en-GB" or "gl" as a Locale.
 */
fun String.toLocale(): Locale {
    val parts = split('_', '-')
    return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
}
