package com.braroto.abancanetwork.utils;

/**
 * Clase <i>URLManager</i>. Su comportamiento es *singleton*.  Se usa por patrón Strategy
 * para asegurar el desacoplamiento con el frontend
 *
 */

public class URLManager {

    /**
     * The one setting for the bank's address: when this system property is set (for example
     * http://127.0.0.1:8080), it replaces the scheme and host of the URL manager's default.
     */
    public static final String BASE_URL_PROPERTY = "braroto.bank.url";

    /**
     * Null until setUrlManager is called. Each call replaces the previous value.
     */
    private static URLManagerInterface _instance;

    private URLManager() {

    }

    public static URLManagerInterface getUrlManager() {

        return _instance;
    }

    public static void setUrlManager(URLManagerInterface urlManager) {

        _instance = urlManager;
    }

    /**
     * The base URL to use: the BASE_URL_PROPERTY system property if set, else defaultBaseUrl.
     */
    public static String getBaseUrl(String defaultBaseUrl) {
        return System.getProperty(BASE_URL_PROPERTY, defaultBaseUrl);
    }


}
