package com.braroto.abancanetwork.utils;

/**
 * Clase <i>URLManager</i>. Su comportamiento es *singleton*.  Se usa por patrón Strategy
 * para asegurar el desacoplamiento con el frontend
 *
 */

public class URLManager {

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


}
