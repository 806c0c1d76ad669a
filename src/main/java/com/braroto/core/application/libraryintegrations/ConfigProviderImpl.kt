/*
 * Answers the configuration library's questions from app-level settings. Release mode is fixed to
 * true. The locales and the supported-language list are returned from top-level values in the core
 * application package, so any change to those values reaches the library directly.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import com.braroto.core.application.LOCALE_FORMAT
import com.braroto.core.application.LOCALE_MODELACTION_FORMAT
import com.braroto.core.application.brarotoLanguages
import com.elroro.core.providers.ConfigurationProvider
import java.util.Locale

class ConfigProviderImpl : ConfigurationProvider {

    override fun isRelease(): Boolean {
        return true
    }

    override fun getApplicationContext(): Context {
        TODO("not implemented")
    }

    override fun getLocaleFormat(): Locale {
        return LOCALE_FORMAT
    }

    override fun getModelActionLocaleFormat(): Locale {
        // Model actions use their own locale constant, which is kept apart from the general format
        // returned above.
        return LOCALE_MODELACTION_FORMAT
    }

    override fun isReadOnly(): Boolean {
        TODO("not implemented")
    }

    override fun getSupportedLanguages(): ArrayList<String> {
        return brarotoLanguages
    }

    override fun supportsFavourites(): Boolean {
        TODO("not implemented")
    }

    override fun getCosteCorreo(): String? {
        TODO("not implemented")
    }

}
