package com.braroto.abancanetwork.utils;

/**
 * Clase <i>NetworkIntegrator</i>. Permite abstraer las utilidades que el frontend tiene que
 * proporcionarle al acceso a red.
 *
 */
public class NetworkIntegrator {
    /**
     * Null until setNetworkIntegration is called. NetworkLog reads it on every call, so it must be
     * set before any logging.
     */
    private static NetworkIntegrationInterface _instance;

    private NetworkIntegrator() {

    }

    public static NetworkIntegrationInterface getNetworkIntegration() {
        return _instance;
    }

    public static void setNetworkIntegration(NetworkIntegrationInterface networkIntegration) {
        _instance = networkIntegration;
    }
}
