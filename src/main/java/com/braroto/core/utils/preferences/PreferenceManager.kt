/*
 * Implements PreferenceProvider by handing every call except the two language methods to one
 * EncryptedPreferences instance. The language setting alone is kept in the platform's default
 * SharedPreferences. Both stores are created lazily from the same context, so building the manager
 * opens no storage until a method first needs it. Apart from this routing, the manager adds no
 * logic of its own.
 */
package com.braroto.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.elroro.core.providers.PreferenceProvider

class PreferenceManager(val context: Context) : PreferenceProvider {

    /**
     * Created on first access, then shared by every non-language method.
     */
    private val encryptedPreferences: EncryptedPreferences by lazy {
        EncryptedPreferences(context)
    }

    /**
     * Public, so other code can read the same store that holds the language key.
     */
    val defaultPreferences: SharedPreferences by lazy {
        android.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun saveBoolean(tag: String, booleanValue: Boolean) {
        encryptedPreferences.saveBoolean(tag, booleanValue)
    }

    override fun getBoolean(tag: String, defaultValue: Boolean): Boolean {
        return encryptedPreferences.getBoolean(tag, defaultValue)
    }

    override fun saveInt(tag: String, intValue: Int) {
        encryptedPreferences.saveInt(tag, intValue)
    }

    override fun getInt(tag: String, defaultValue: Int): Int {
        return encryptedPreferences.getInt(tag, defaultValue)
    }

    override fun storeForm(formName: String?, formText: String?) {
        encryptedPreferences.storeForm(formName, formText)
    }

    override fun getForm(formName: String?): String? {
        return encryptedPreferences.getForm(formName)
    }

    override fun getForm(tag: String, default: String): String {
        return encryptedPreferences.getForm(tag, default)
    }

    override fun storeBytes(formName: String, b: ByteArray) {
        encryptedPreferences.storeBytes(formName, b)
    }

    override fun getBytes(formName: String): ByteArray? {
        return encryptedPreferences.getBytes(formName)
    }

    override fun storeObject(formName: String, `object`: Any) {
        encryptedPreferences.storeObject(formName, `object`)
    }

    override fun getObject(formName: String): Any? {
        return encryptedPreferences.getObject(formName)
    }

    override fun delete(formName: String?) {
        encryptedPreferences.delete(formName)
    }

    override fun deleteAll() {
        encryptedPreferences.deleteAll()
    }

    override fun deleteAllButResources() {
        encryptedPreferences.deleteAllButResources()
    }

    override fun recreateMasterKey() {
        encryptedPreferences.recreateMasterKey()
    }

    override fun saveFirebaseToken(token: String) {
        encryptedPreferences.saveFirebaseToken(token)
    }

    override fun getFirebaseToken(): String? {
        return encryptedPreferences.getFirebaseToken()
    }

    override fun saveLanguage(language: String) {
        // This apply is Kotlin's scope function on the Editor, not Editor.apply(); the commit()
        // inside it writes synchronously and blocks until the value is stored.
        defaultPreferences.edit().putString(LANGUAGE_KEY, language)
                .apply {
                    commit()
                }
    }

    override fun getLanguage(defaultLanguage: String): String {
        // The given default comes back when no language has been saved yet.
        return defaultPreferences.getString(LANGUAGE_KEY, defaultLanguage).toString()
    }

    companion object {
        /**
         * Prefixed with the class name to set it apart from other keys in the shared default
         * store.
         */
        const val LANGUAGE_KEY = "PreferenceManager.LANGUAGE_KEY"
    }
}
