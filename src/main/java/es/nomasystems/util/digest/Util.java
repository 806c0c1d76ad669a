package es.nomasystems.util.digest;

/**
 * Clase <i>Util</i>. Conversión entre bytes y texto hexadecimal.
 *
 */
public class Util {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private Util() {

    }

    /**
     * Two lowercase hex digits per byte; null gives null.
     */
    public static String bytes2hexStr(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * Accepts either case; null gives null. An odd length or a non-hex digit throws
     * IllegalArgumentException.
     */
    public static byte[] hexStr2bytes(String hex) {
        if (hex == null) {
            return null;
        }
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Invalid hex digit");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
