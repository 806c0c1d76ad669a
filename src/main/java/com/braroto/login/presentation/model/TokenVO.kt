/*
 * Builds a short authentication code from a seed, a license and a PIN read from preferences under
 * PIN_TOKEN when the object is built. Instances come only from getNewInstance. hasToken reports
 * whether a PIN was stored. authHash chains SHA-256 over the concatenated values and returns one
 * 8-character hex block picked at random.
 */
package com.braroto.login.presentation.model

import org.bouncycastle.crypto.digests.SHA256Digest
import com.elroro.core.providers.PreferenceProvider
import es.nomasystems.util.digest.Util
import java.util.Random

class TokenVO private constructor(
    preferenceProvider: PreferenceProvider,
    private var semilla: String,
    private var licencia: String
) {
    companion object {
        const val PIN_TOKEN = "PIN_TOKEN"
        const val AUTH_TIMES = 100

        fun getNewInstance(
            preferenceProvider: PreferenceProvider,
            semilla: String,
            licencia: String
        ): TokenVO {
            return TokenVO(
                preferenceProvider,
                semilla,
                licencia
            )
        }
    }

    /**
     * Read once at construction, so later changes to the stored PIN are not seen by this instance.
     */
    private var pin: String? = preferenceProvider.getForm(PIN_TOKEN)

    /**
     * Aplica SHA-256 `times` veces sobre semilla + pin + licencia y devuelve
     * un bloque aleatorio de 8 caracteres del hash en hexadecimal, en mayúsculas.
    */
    fun authHash(times: Int): String {
        val sha256Digest = SHA256Digest()

        var byteData: ByteArray = ((semilla + pin + licencia).toByteArray())
        var i = 0
        while (i < times) {
            // Each round hashes the previous round's digest, and doFinal resets the digest so the
            // next update starts fresh.
            sha256Digest.update(byteData, 0, byteData.size)
            byteData = ByteArray(sha256Digest.digestSize)
            sha256Digest.doFinal(byteData, 0)
            i++
        }
        val r = Random(System.currentTimeMillis())
        val sha256Hash = Util.bytes2hexStr(byteData)
        // Elegimos el bloque aleatoriamente
        val offset = r.nextInt(4) * 8
        val sb = sha256Hash.substring(offset, offset + 8)
        return sb.uppercase()
    }

    fun hasToken(): Boolean {
        return pin != null
    }
}
