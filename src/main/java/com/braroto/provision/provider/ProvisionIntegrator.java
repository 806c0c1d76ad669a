package com.braroto.provision.provider;

/**
 * Holds the app's ProvisionProvider; the Application sets it once at start.
 */
public class ProvisionIntegrator {
    public static ProvisionProvider instance;

    public static ProvisionProvider getInstance() {
        return instance;
    }
}
