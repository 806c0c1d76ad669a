package com.braroto.trusteer_library;

/**
 * Static holder for the app's integration. It stays null until setTrusteerIntegration is called,
 * and TrusteerWrapper reads it in initSdK and getPuid, so it must be set before either runs.
 */
public class TrusteerLibraryIntegrator {
    private TrusteerLibraryIntegrator (){ /** Evitamos instanciar el objeto **/}

    /**
     * Objeto de integracion con Trusteer
     */
    private static TrusteerLibraryIntegrationInterface _instance;

    /**
     * Recuperamos la integración con Trusteer de la aplicación.
     * @return Integración Trusteer
     */
    public static TrusteerLibraryIntegrationInterface getTrusteerIntegration(){
        return _instance;
    }

    /**
     * setea la integración con Trusteer de la aplicación
     * @param integration
     */
    public static void setTrusteerIntegration(TrusteerLibraryIntegrationInterface integration){
        _instance = integration;
    }


}
