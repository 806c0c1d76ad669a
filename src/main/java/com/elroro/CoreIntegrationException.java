package com.elroro;

/**
 * Thrown by CoreIntegrator when the application asks for a provider it never set.
 */
public class CoreIntegrationException extends RuntimeException {

    public CoreIntegrationException(String message) {
        super(message);
    }
}
