package com.elroro.core.providers;

/**
 * The state of the user's session with the bank.
 */
public interface SessionProvider {
    boolean isLogged();

    boolean isProvisioned();

    boolean isSessionExpired();
}
