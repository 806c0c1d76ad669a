/*
 * Manages one AES key under the alias MASTER_KEY and uses it to encrypt or decrypt strings with
 * AES/CBC/PKCS7Padding through CipherWrapper. On API 23 and above the key lives in the Android key
 * store. Below that it sits in a password-protected file store reached through KeyStoreWrapper,
 * with a null password treated as empty. createMasterKey is meant to run first so the alias
 * exists, and on older devices encrypt and decrypt need the same password it was created with.
 */
package com.braroto.core.utils.encryption

import android.content.Context

import com.braroto.core.utils.device.DeviceUtils

class EncryptionServices(context: Context) {
    private val keyStoreWrapper: KeyStoreWrapper
    private fun createAndroidSymmetricKey() {
        keyStoreWrapper.createAndroidKeyStoreSymmetricKey(MASTER_KEY)
    }

    private fun createDefaultSymmetricKey(password: String) {
        keyStoreWrapper.createDefaultKeyStoreSymmetricKey(MASTER_KEY, password)
    }

    private fun decryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        val cipherWrapper = CipherWrapper("AES/CBC/PKCS7Padding")
        return cipherWrapper.decrypt(data, key, true)
    }

    private fun decryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper
                .getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)
        // A null key, from a missing alias or a password that fails to unlock it, yields an empty
        // string instead of an exception.
        key?.let {
            val cipherWrapper = CipherWrapper("AES/CBC/PKCS7Padding")
            return cipherWrapper.decrypt(data, it, true) ?: ""
        }
        return ""
    }

    private fun encryptWithAndroidSymmetricKey(data: String): String {
        val key = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        val cipherWrapper = CipherWrapper("AES/CBC/PKCS7Padding")
        return cipherWrapper.encrypt(data, key, true)
    }

    private fun encryptWithDefaultSymmetricKey(data: String, keyPassword: String): String {
        val key = keyStoreWrapper
                .getDefaultKeyStoreSymmetricKey(MASTER_KEY, keyPassword)
        val cipherWrapper = CipherWrapper("AES/CBC/PKCS7Padding")
        return cipherWrapper.encrypt(data, key, true)
    }

    /**
     * Any exception, such as a failing key store read, counts as the key being absent.
     */
    private fun isSigningKey(alias: String): Boolean =
            try {
                (if (DeviceUtils.hasMarshmallow())
                    keyStoreWrapper.getAndroidKeyStoreSymmetricKey(alias) != null
                else keyStoreWrapper.getDefaultKeyStoreSymmetricKey(alias, DeviceUtils.getDeviceUUID()) != null)
            } catch (e: Exception) {
                false
            }

    private fun hasDefaultMasterKey(password: String): Boolean =
            try {
                keyStoreWrapper.getDefaultKeyStoreSymmetricKey(MASTER_KEY, password) != null
            } catch (e: Exception) {
                false
            }

    fun createMasterKey(password: String? = null) {
        // Below API 23 both probes run: first with the instance ID as password, then with the
        // caller's password or an empty one, and a key is written only if both miss; on API 23 and
        // above the second probe is skipped.
        if (!isSigningKey(MASTER_KEY) &&
                (DeviceUtils.hasMarshmallow() || !hasDefaultMasterKey(password ?: ""))) {
            if (DeviceUtils.hasMarshmallow()) {
                createAndroidSymmetricKey()
            } else {
                password?.let {
                    createDefaultSymmetricKey(it)
                } ?: run {
                    createDefaultSymmetricKey("")
                }
            }
        }
    }

    fun decrypt(data: String, keyPassword: String? = null): String =
            if (DeviceUtils.hasMarshmallow()) {
                decryptWithAndroidSymmetricKey(data)
            } else {
                keyPassword?.let {
                    decryptWithDefaultSymmetricKey(data, it)
                } ?: decryptWithDefaultSymmetricKey(data, "")
            }

    fun encrypt(data: String, keyPassword: String? = null): String =
            if (DeviceUtils.hasMarshmallow()) {
                encryptWithAndroidSymmetricKey(data)
            } else {
                keyPassword?.let {
                    encryptWithDefaultSymmetricKey(data, it)
                } ?: encryptWithDefaultSymmetricKey(data, "")
            }

    /**
     * Only MASTER_KEY is used as an alias in this class.
     */
    companion object {
        const val MASTER_KEY = "MASTER_KEY"
        const val PROVIDER = "AndroidKeyStore"
        const val DEFAULT_KEY_STORE_NAME = "BrarotoKeyStore"
    }

    /**
     * Building the wrapper opens both key stores at once, reading the store file if it already
     * exists.
     */
    init {
        keyStoreWrapper = KeyStoreWrapper(
                context,
                DEFAULT_KEY_STORE_NAME)
    }
}
