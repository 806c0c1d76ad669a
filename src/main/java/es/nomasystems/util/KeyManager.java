package es.nomasystems.util;

/**
 * Clase <i>KeyManager</i>. Su comportamiento es *singleton*. Guarda la clave AES de la sesión y la
 * cookie (el id de sesión del servidor) que entrega el desafío.
 *
 */
public class KeyManager {

    private static KeyManager instance;

    /**
     * Null until a challenge succeeds; clear() sets both back to null.
     */
    private String key;
    private String cookie;

    private KeyManager() {

    }

    public static synchronized KeyManager getInstance() {
        if (instance == null) {
            instance = new KeyManager();
        }
        return instance;
    }

    public synchronized String getKey() {
        return key;
    }

    public synchronized void setKey(String key) {
        this.key = key;
    }

    public synchronized String getCookie() {
        return cookie;
    }

    public synchronized void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public synchronized void clear() {
        key = null;
        cookie = null;
    }
}
