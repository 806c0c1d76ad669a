/*
 * Turns UTF-8 text into Base64 ciphertext and back with one Cipher instance made from the given
 * transformation. Each call initialises that instance again, so every encrypt or decrypt is one
 * complete operation.
 */
package com.braroto.core.utils.encryption

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypts and decrypts Base64 text with one cipher transformation. With an initialization vector,
 * the encrypted text is the Base64 vector, IV_SEPARATOR, then the Base64 data.
 */
class CipherWrapper(transformation: String) {

    private val cipher: Cipher = Cipher.getInstance(transformation)

    fun encrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        var result = ""
        if (useInitializationVector) {
            // The vector is read after init, when the cipher holds the vector it will use. It is
            // written ahead of the data so that decrypt can rebuild the same parameters.
            result = Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + IV_SEPARATOR
        }
        val encrypted = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
        return result + Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    fun decrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        val encodedString: String
        if (useInitializationVector) {
            // Base64 text never contains the separator, so a limit of two splits at the first one:
            // "AAA]BBB" gives the vector "AAA" and the data "BBB".
            val split = data.split(IV_SEPARATOR.toRegex(), 2)
            // Text without a separator is refused before any decryption happens.
            if (split.size != 2) throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
            val iv = Base64.decode(split[0], Base64.NO_WRAP)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            encodedString = split[1]
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
            encodedString = data
        }
        val decrypted = cipher.doFinal(Base64.decode(encodedString, Base64.NO_WRAP))
        return String(decrypted, Charsets.UTF_8)
    }

    companion object {
        const val IV_SEPARATOR = "]"
    }
}
