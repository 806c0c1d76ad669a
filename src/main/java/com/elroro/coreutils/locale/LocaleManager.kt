/*
 * Reads the chosen language code from the preferences on each access, using the configured
 * language list for names and order. It turns that code into a Locale or into a reconfigured
 * Context. setNewLocale saves first, so properties read afterwards reflect the new language.
 */
package com.elroro.coreutils.locale

import android.content.Context
import android.content.res.Configuration
import com.elroro.coreutils.CoreUtils
import java.util.Locale

/**
 * Keeps the chosen language in the preferences. With none stored, the first supported language
 * is used.
 */
class LocaleManager : LocaleProvider {

    private val supportedLanguages: List<String>
        get() = CoreUtils.configuration().supportedLanguages

    /**
     * first() throws when the configured language list is empty.
     */
    private val language: String
        get() = CoreUtils.preferences().getLanguage(supportedLanguages.first())

    override val locale: Locale
        get() = Locale(language)

    override val languageMap: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            supportedLanguages.forEach { code ->
                val codeLocale = Locale(code)
                // Each name is in its own language with the first letter title-cased, so "fr"
                // gives "Français".
                put(code, codeLocale.getDisplayLanguage(codeLocale).replaceFirstChar { it.titlecase(codeLocale) })
            }
        }

    override val currentLanguageName: String
        get() = languageMap[language] ?: language

    /**
     * Is -1 when the stored code is outside the supported list.
     */
    override val selectedLanguagePosition: Int
        get() = languageMap.keys.indexOf(language)

    override fun setLocale(context: Context): Context = setLocale(context, language)

    override fun setLocale(context: Context, language: String): Context {
        val newLocale = Locale(language)
        // This also changes the JVM-wide default locale, not just the returned context.
        Locale.setDefault(newLocale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(newLocale)
        return context.createConfigurationContext(config)
    }

    override fun setNewLocale(context: Context, language: String): Context {
        CoreUtils.preferences().saveLanguage(language)
        return setLocale(context, language)
    }
}
