package com.braroto.trusteer_library;

/**
 * What the Trusteer wrapper asks of the app: the customer's number (hashed into the PUID) and the
 * SDK's vendor and client credentials.
 */
public interface TrusteerLibraryIntegrationInterface {
    String getClientNumber();

    String getVendorID();

    String getClientID();

    String getClientKey();
}
