/*
 * Extends PersistenceManager with typed values stored by tag, raw byte storage, two levels of bulk
 * deletion, master-key recreation, and the stored Firebase token and language.
 */
package com.elroro.core.providers

import com.elroro.nomasystems.activamovil.util.PersistenceManager

/**
 * The application's stored preferences.
 */
interface PreferenceProvider : PersistenceManager {
    fun saveBoolean(tag: String, booleanValue: Boolean)

    fun getBoolean(tag: String, defaultValue: Boolean): Boolean

    fun saveInt(tag: String, intValue: Int)

    fun getInt(tag: String, defaultValue: Int): Int

    fun getForm(tag: String, default: String): String

    fun storeBytes(formName: String, b: ByteArray)

    /**
     * Nullable, unlike the getters that take a default, so callers must handle null here and from
     * getFirebaseToken.
     */
    fun getBytes(formName: String): ByteArray?

    fun deleteAll()

    fun deleteAllButResources()

    fun recreateMasterKey()

    fun saveFirebaseToken(token: String)

    fun getFirebaseToken(): String?

    fun saveLanguage(language: String)

    fun getLanguage(defaultLanguage: String): String
}
