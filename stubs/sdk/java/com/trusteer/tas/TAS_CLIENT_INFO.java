/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

/** The credentials the app gives at initialisation. */
public class TAS_CLIENT_INFO {
    String vendorId;
    String clientId;
    String clientKey;

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }
}
