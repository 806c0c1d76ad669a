/*
 * Keeps a PIN encrypted with an AES key in the Android KeyStore that only a biometric prompt can
 * unlock. getCryptoObjectToRegisterPin creates the key if it is missing and wraps an encrypt-mode
 * cipher for the prompt. After the user authenticates, processSavePin encrypts the PIN and stores
 * the ciphertext and the IV as hex in the preference provider. getCryptoObjectToRecoverPin
 * rebuilds a decrypt cipher from that IV and key. When the key becomes permanently invalid,
 * deleteKey clears the keystore entry and both stored values, so the readiness checks then report
 * false.
 */
package com.alnezo.utils

import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.elroro.CoreIntegrator
import com.elroro.nomasystems.util.NomaLog
import es.nomasystems.util.digest.Util
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlin.jvm.JvmOverloads

object FingerprintUtils {

    const val LOG_TAG = "FingerPrintUtils"
    const val PIN = "PIN"
    const val FINGERPRINT_LOGIN = "FINGERPRINT_LOGIN"

    /**
     * Serves two roles: the keystore alias of the AES key and the preference key under which the
     * encrypted PIN is stored as hex.
     */
    const val KEY_NAME = "pin_key_name"
    /**
     * Preference key for the hex IV. CBC decryption needs the same IV that encryption generated,
     * so it must be kept next to the ciphertext.
     */
    private const val IV_NAME = "iv"
    private const val ENCRYPTION_SERVICES = "AndroidKeyStore"
    /**
     * Must match the CBC block mode and PKCS7 padding the key is generated with in createKey. It
     * is the default for both CryptoObject builders.
     */
    private const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getKeyGenerator(): KeyGenerator? {
        var keyGenerator: KeyGenerator? = null

        try {
            // Backed by the AndroidKeyStore provider, so generateKey stores the new key in that
            // keystore under the alias given in the spec.
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ENCRYPTION_SERVICES)
        } catch (e: Exception) {
            // A missing algorithm or provider is rethrown unchecked. Any other failure returns
            // null, and createKey's safe calls then skip key generation.
            if (e is NoSuchAlgorithmException || e is NoSuchProviderException) {
                throw RuntimeException("Failed to get an instance of KeyGenerator", e)
            }
        }

        return keyGenerator
    }

    @Throws(KeyStoreException::class, CertificateException::class, NoSuchAlgorithmException::class, IOException::class)
    private fun getKeyStore(encryptionServices: String): KeyStore {
        val keyStore = KeyStore.getInstance(encryptionServices)
        keyStore.load(null) // Keystore must be loaded before it can be used
        return keyStore
    }

    /**
     * Does a fresh keystore lookup on every read. It is null when no entry exists under KEY_NAME.
     */
    private val secretKey: SecretKey?
        @Throws(KeyStoreException::class, NoSuchAlgorithmException::class, IOException::class, CertificateException::class, UnrecoverableKeyException::class)
        get() = getKeyStore(ENCRYPTION_SERVICES).getKey(KEY_NAME, null) as SecretKey?

    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(IOException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun createKey() {
        val keyStore = getKeyStore(ENCRYPTION_SERVICES)

        // Generates the key only when the alias is absent. Repeated calls therefore keep the same
        // key, and a PIN stored earlier stays decryptable.
        if (!keyStore.containsAlias(KEY_NAME)) {
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            val keyProperties = KeyProperties.PURPOSE_ENCRYPT or
                    KeyProperties.PURPOSE_DECRYPT
            // Because user authentication is required, using the key must be authorized by a
            // biometric prompt. That is why the ciphers are handed out wrapped in CryptoObjects.
            val builder = KeyGenParameterSpec.Builder(KEY_NAME, keyProperties).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)

            // Greater than M means API 24 or higher. From then on, enrolling new biometrics
            // invalidates the key, which later shows up as KeyPermanentlyInvalidatedException when
            // a cipher is initialised.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                //setInvalidatedByBiometricEnrollment is only available from API 24
                builder.setInvalidatedByBiometricEnrollment(true)
            }

            // The key is initialized to be used with a fingerprint.
            val keyGen = getKeyGenerator()
            // If getKeyGenerator returned null, no key is generated and createKey still returns
            // normally.
            keyGen?.init(builder.build())

            keyGen?.generateKey()
        }
    }

    /**
     * Removes the key together with the ciphertext and IV it protects, so no stored PIN is left
     * behind that can no longer be decrypted. Exceptions outside the listed types are swallowed.
     */
    fun deleteKey() {
        try {
            val keyStore = getKeyStore(ENCRYPTION_SERVICES)
            keyStore.deleteEntry(KEY_NAME)

            // Runs only after deleteEntry succeeds. If the keystore throws first, the stored PIN
            // and IV remain.
            CoreIntegrator.getPreferenceProvider().delete(IV_NAME)
            CoreIntegrator.getPreferenceProvider().delete(KEY_NAME)
        } catch (e: Exception) {
            if (e is NoSuchAlgorithmException ||
                    e is InvalidAlgorithmParameterException ||
                    e is CertificateException ||
                    e is IOException ||
                    e is KeyStoreException) {
                throw RuntimeException(e)
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    @JvmOverloads
    fun getCryptoObjectToRecoverPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        // Stays null when no IV is stored, when no key exists, or when the key was invalidated and
        // deleted.
        var cryptoObject: BiometricPrompt.CryptoObject? = null
        try {
            // Init decipher mode with the saved IV and the keystore key
            val ivSaved = CoreIntegrator.getPreferenceProvider().getForm(IV_NAME)
            // With no stored IV, no PIN was ever registered, so there is nothing to decrypt.
            if (ivSaved != null) {

                // processSavePin stored the IV as hex, so it is converted back to bytes here.
                val iv = Util.hexStr2bytes(ivSaved)
                val spec = IvParameterSpec(iv)

                val secretKey = secretKey

                if (secretKey != null) {
                    val deCipher = Cipher.getInstance(transformationSymmetric)
                    // An invalidated key makes this init throw, which leads to the cleanup branch
                    // below.
                    deCipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

                    cryptoObject = BiometricPrompt.CryptoObject(deCipher)
                }
            }
        } catch (e: Exception) {

            // An invalidated key wipes the key, PIN and IV and returns null. The setup errors
            // listed next are rethrown, and any other exception also returns null.
            if (e is KeyPermanentlyInvalidatedException ||
                    e is UnrecoverableKeyException) {
                //la clave ya no es valida (p. ej. han cambiado las huellas del dispositivo), se borran la clave y el pin guardado
                deleteKey()
            } else if (e is KeyStoreException ||
                    e is CertificateException ||
                    e is IOException ||
                    e is NoSuchAlgorithmException ||
                    e is InvalidKeyException ||
                    e is InvalidAlgorithmParameterException) {
                throw RuntimeException("Failed to init DeCipher", e)
            }
        }

        return cryptoObject
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @JvmOverloads
    fun getCryptoObjectToRegisterPin(transformationSymmetric: String = TRANSFORMATION_SYMMETRIC): BiometricPrompt.CryptoObject? {
        var cryptoObjectToRegisterPin: BiometricPrompt.CryptoObject? = null
        try {
            // Init cipher mode with the keystore key
            val cipher = Cipher.getInstance(transformationSymmetric)

            //Se crea la clave de cifrado si no existe; solo podra usarse tras autenticar con la huella
            createKey()

            // Read after createKey, so the key exists unless generation failed.
            val key = secretKey

            // No IV is passed, so in encrypt mode the cipher generates its own, which is then read
            // back through its parameters.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val params = cipher.parameters
            // The IV is only checked for presence here. processSavePin saves the actual value from
            // cipher.iv after the authenticated encryption.
            val ivParams = params.getParameterSpec(IvParameterSpec::class.java) as IvParameterSpec

            val iv = ivParams.iv

            if (iv != null) {
                cryptoObjectToRegisterPin = BiometricPrompt.CryptoObject(cipher)
            }
            // The success path returns from inside try. The null at the end is reached only after
            // an exception.
            return cryptoObjectToRegisterPin
        } catch (e: Exception) {

            // Same invalidation cleanup as in recovery. Unlike recovery, every other exception is
            // swallowed and also gives null.
            if (e is KeyPermanentlyInvalidatedException ||
                    e is UnrecoverableKeyException) {
                //la clave ya no es valida (p. ej. han cambiado las huellas del dispositivo), se borran la clave y el pin guardado
                deleteKey()
            }
        }

        return null
    }

    /**
     * Comprueba si el dispositivo tiene configurado el fingerprint para el caso concreto de la aplicacion
     *
     * @param context el contexto para obtener el BiometricManager
     */
    fun isDeviceConfiguredForFingerprint(context: Context): Boolean {
        try {
            // Greater than LOLLIPOP_MR1 means API 23 or higher, which matches the M requirement of
            // the crypto helpers.
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                fun setupFP(): Boolean {
                    val manager = BiometricManager.from(context)
                    // Any result other than success, such as no hardware or nothing enrolled,
                    // means the device is not set up.
                    if (manager.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
                        return false
                    }
                    // Side effect: this creates the keystore key if it is missing, and may delete
                    // an invalidated key along with the stored PIN.
                    val cryptObject = FingerprintUtils.getCryptoObjectToRegisterPin()
                    return cryptObject != null
                }

                return setupFP()
            }
        } catch (e: Exception) {
            // Any exception, including those rethrown by the crypto helpers, is logged and turned
            // into false.
            NomaLog.warning(LOG_TAG, "Error en isDeviceConfiguredForFingerprint", e)
        }

        return false
    }

    /**
     * Comprueba si el dispositivo tiene configurado el fingerprint y hay un pin cifrado guardado que se puede recuperar
     *
     * @param context el contexto para obtener el BiometricManager
     */
    fun isDeviceReadyForFingerprintAuth(context: Context): Boolean {
        try {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (isDeviceConfiguredForFingerprint(context)) {

                    // The encrypted PIN is stored under KEY_NAME, so a missing value means no PIN
                    // was saved.
                    if (CoreIntegrator.getPreferenceProvider().getForm(KEY_NAME) == null) {
                        return false
                    }

                    // Confirms that a decrypt cipher can be initialised with the stored IV. An
                    // invalidated key is deleted here and the result is false.
                    val cryptObject = getCryptoObjectToRecoverPin()

                    return cryptObject != null
                }
            }
        } catch (e: Exception) {
            NomaLog.warning(LOG_TAG, "Error en isDeviceReadyForFingerprintAuth", e)
        }

        return false
    }


    /**
     * Expects the result of a prompt opened with getCryptoObjectToRegisterPin's CryptoObject,
     * whose cipher is authorized by that authentication to perform this encryption.
     */
    fun processSavePin(savedPin: String, result: BiometricPrompt.AuthenticationResult) {
        try {
            // Kotlin's toByteArray encodes the PIN as UTF-8 before encryption.
            val encryptedData = result.cryptoObject?.cipher?.doFinal(savedPin.toByteArray())

            val encryptPinHexStr = Util.bytes2hexStr(encryptedData)
            CoreIntegrator.getPreferenceProvider().storeForm(KEY_NAME, encryptPinHexStr)

            // Read after doFinal, this IV is the one the cipher generated at init, and
            // getCryptoObjectToRecoverPin needs it to decrypt.
            val ivEncodedHexStr = Util.bytes2hexStr(result.cryptoObject?.cipher?.iv)
            CoreIntegrator.getPreferenceProvider().storeForm(IV_NAME, ivEncodedHexStr)
        } catch (e: Exception) {
            // Failures are only logged, so the caller gets no error signal.
            NomaLog.warning(LOG_TAG, "Error cifrando pin", e)
        }
    }

}
