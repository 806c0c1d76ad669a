package com.elroro.coreutils.locale

import android.content.Context
import java.util.Locale

/**
 * The language the user chose for the application, among the supported ones.
 */
interface LocaleProvider {
    /** The locale of the chosen language. */
    val locale: Locale

    /** Supported language codes, each with its name in that language, in configuration order. */
    val languageMap: Map<String, String>

    /** The name of the chosen language. */
    val currentLanguageName: String

    /** The index of the chosen language in [languageMap]. */
    val selectedLanguagePosition: Int

    /** Returns [context] configured with the chosen language. */
    fun setLocale(context: Context): Context

    /** Returns [context] configured with [language]. */
    fun setLocale(context: Context, language: String): Context

    /** Stores [language] as the chosen one and returns [context] configured with it. */
    fun setNewLocale(context: Context, language: String): Context
}
