package com.braroto.abancanetwork.model;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import es.nomasystems.util.digest.Util;

/**
 * Clase <i>AESEncryptDecryption</i>. Cifrado de los mensajes con el servidor: AES/CBC con relleno
 * PKCS#7 (PKCS5Padding en Java), un IV aleatorio de 16 bytes por mensaje que viaja en hexadecimal
 * en la cabecera x-braroto-iv. La clave son los bytes de una cadena de 16, 24 o 32 caracteres.
 *
 */
public class AESEncryptDecryption {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AESEncryptDecryption() {

    }

    /**
     * Sixteen random bytes; the key does not change them.
     */
    public static byte[] generateIV(byte[] key) {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        return iv;
    }

    public static byte[] encrypt(byte[] key, byte[] iv, byte[] plain) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain);
    }

    /**
     * A wrong key or IV almost always fails the padding check with a GeneralSecurityException.
     */
    public static byte[] decrypt(byte[] key, byte[] iv, byte[] encrypted) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(encrypted);
    }

    /**
     * Lowercase, two digits per byte.
     */
    public static String bytesToHex(byte[] bytes) {
        return Util.bytes2hexStr(bytes);
    }

    /**
     * Colons and whitespace are dropped first; null gives an empty array.
     */
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        return Util.hexStr2bytes(hex.replaceAll("[:\\s]", ""));
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
