/*
 * Stores each value as a string encrypted by EncryptionServices in one private preferences file.
 * Booleans, ints, byte arrays and serialized objects are first turned into text, and then every
 * value passes through put and read. Writes use commit, so each one is on disk when the call
 * returns, and deleting entries needs no key.
 */
package com.braroto.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.braroto.core.utils.encryption.EncryptionServices
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Shared preferences whose values are stored as text encrypted with the EncryptionServices master
 * key. The key is created on first use.
 */
class EncryptedPreferences(val context: Context) {

    private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * This is built on the first put or read, and building it also creates the master key.
     * Deleting entries alone never builds it.
     */
    private val encryptionServices: EncryptionServices by lazy {
        EncryptionServices(context).apply { createMasterKey() }
    }

    private fun put(tag: String?, value: String?) {
        // A null value removes the entry, so a later read gives null or the caller's default.
        if (value == null) {
            preferences.edit().remove(tag).commit()
        } else {
            preferences.edit().putString(tag, encryptionServices.encrypt(value)).commit()
        }
    }

    /**
     * A missing entry gives null without any decryption.
     */
    private fun read(tag: String?): String? =
            preferences.getString(tag, null)?.let { encryptionServices.decrypt(it) }

    fun saveBoolean(tag: String, booleanValue: Boolean) = put(tag, booleanValue.toString())

    /**
     * Only text equal to "true", ignoring case, reads as true. An absent entry gives the default.
     */
    fun getBoolean(tag: String, defaultValue: Boolean): Boolean = read(tag)?.toBoolean() ?: defaultValue

    fun saveInt(tag: String, intValue: Int) = put(tag, intValue.toString())

    /**
     * Text that is not a whole number, such as a stored boolean, falls back to the default.
     * saveInt("n", 42) reads back as 42.
     */
    fun getInt(tag: String, defaultValue: Int): Int = read(tag)?.toIntOrNull() ?: defaultValue

    fun storeForm(formName: String?, formText: String?) = put(formName, formText)

    fun getForm(formName: String?): String? = read(formName)

    fun getForm(tag: String, default: String): String = read(tag) ?: default

    fun storeBytes(formName: String, b: ByteArray) = put(formName, Base64.encodeToString(b, Base64.NO_WRAP))

    /**
     * The bytes are turned into Base64 text before encryption, so they come back unchanged.
     */
    fun getBytes(formName: String): ByteArray? = read(formName)?.let { Base64.decode(it, Base64.NO_WRAP) }

    /**
     * The object is written with Java serialization, so it must be Serializable.
     */
    fun storeObject(formName: String, `object`: Any) {
        val bytes = ByteArrayOutputStream()
        // A value that is not Serializable throws ClassCastException before anything is written.
        ObjectOutputStream(bytes).use { it.writeObject(`object` as Serializable) }
        storeBytes(formName, bytes.toByteArray())
    }

    /**
     * Reading back needs the same classes that were in use when the object was written.
     */
    fun getObject(formName: String): Any? = getBytes(formName)?.let { bytes ->
        ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }

    fun delete(formName: String?) {
        preferences.edit().remove(formName).commit()
    }

    fun deleteAll() {
        preferences.edit().clear().commit()
    }

    /**
     * Keeps only the entries whose name starts with RESOURCE_PREFIX.
     */
    fun deleteAllButResources() {
        val editor = preferences.edit()
        // The keys are collected first and removed through one editor, so all removals take effect
        // together on commit.
        preferences.all.keys.filterNot { it.startsWith(RESOURCE_PREFIX) }.forEach { editor.remove(it) }
        editor.commit()
    }

    /**
     * Values written under the old key can no longer be read, so they are dropped with it.
     */
    fun recreateMasterKey() {
        deleteAll()
        encryptionServices.createMasterKey()
    }

    fun saveFirebaseToken(token: String) = put(FIREBASE_TOKEN, token)

    fun getFirebaseToken(): String? = read(FIREBASE_TOKEN)

    companion object {
        const val PREFERENCES_NAME = "braroto_encrypted_preferences"
        const val RESOURCE_PREFIX = "RESOURCE_"
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }
}
