/*
 * Keeps two key stores: the platform Android key store, where keys are generated and held by the
 * system, and a store of the default Java type saved to a file in the app's files directory and
 * protected by a caller's password. Both are loaded when the object is built. Create methods add a
 * key under an alias and get methods read it back, and each write to the file store rewrites the
 * whole file.
 */
package com.braroto.core.utils.encryption

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.UnrecoverableKeyException

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreWrapper(
        context: Context,
        defaultKeyStoreName: String) {
    private val keyStore: KeyStore = createAndroidKeyStore()
    /**
     * Must stay above defaultKeyStore, since createDefaultKeyStore reads this file during
     * initialization.
     */
    private val defaultKeyStoreFile: File = File(context.filesDir, defaultKeyStoreName)
    private val defaultKeyStore: KeyStore = createDefaultKeyStore()

    private fun createAndroidKeyStore(): KeyStore =
            KeyStore.getInstance(EncryptionServices.PROVIDER)
                    .apply {
                        load(null)
                    }

    private fun createDefaultKeyStore(): KeyStore =
            KeyStore.getInstance(KeyStore.getDefaultType())
                    .apply {
                        // With no file yet an empty store is started; otherwise the saved file is
                        // loaded with no password, so no integrity check is done.
                        if (!defaultKeyStoreFile.exists()) {
                            load(null)
                        } else {
                            FileInputStream(defaultKeyStoreFile).use { load(it, null) }
                        }
                    }

    private fun generateDefaultSymmetricKey(): SecretKey = KeyGenerator.getInstance("AES")
            .generateKey()

    @TargetApi(23)
    fun createAndroidKeyStoreSymmetricKey(
            alias: String,
            userAuthenticationRequired: Boolean = false,
            invalidatedByBiometricEnrollment: Boolean = true,
            userAuthenticationValidityDurationSeconds: Int = -1,
            userAuthenticationValidWhileOnBody: Boolean = true
    ): SecretKey {
        val keySpecBuilder = KeyGenParameterSpec
                .Builder(
                        alias,
                        KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(userAuthenticationRequired)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationValidityDurationSeconds(userAuthenticationValidityDurationSeconds)
        // These two setters exist only from API 24, so they need a guard beyond the API 23 target.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            keySpecBuilder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            keySpecBuilder.setUserAuthenticationValidWhileOnBody(
                    userAuthenticationValidWhileOnBody)
        }
        // The AndroidKeyStore provider keeps the generated key under the alias itself, so callers
        // can ignore the return value.
        val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        keyGenerator.init(keySpecBuilder.build())
        return keyGenerator.generateKey()
    }

    fun createDefaultKeyStoreSymmetricKey(
            alias: String,
            password: String) {
        val secretKey = generateDefaultSymmetricKey()
        val secretKeyEntry = KeyStore.SecretKeyEntry(secretKey)
        // Replaces any entry with this alias, and the same password then protects the written
        // file.
        defaultKeyStore
                .setEntry(
                        alias,
                        secretKeyEntry,
                        KeyStore.PasswordProtection(password.toCharArray()))
        val outputStream = FileOutputStream(defaultKeyStoreFile)
        outputStream.use { defaultKeyStore.store(it, password.toCharArray()) }
    }

    fun getAndroidKeyStoreSymmetricKey(alias: String): SecretKey? =
            keyStore.getKey(
                    alias,
                    null)
                    as SecretKey?

    fun getDefaultKeyStoreSymmetricKey(
            alias: String, keyPassword: String): SecretKey? =
            try {
                // A wrong password raises UnrecoverableKeyException, which is mapped to null like
                // a missing alias; other exceptions propagate.
                defaultKeyStore
                        .getKey(
                                alias,
                                keyPassword.toCharArray())
                        as SecretKey?
            } catch (exception: UnrecoverableKeyException) {
                null
            }
}
