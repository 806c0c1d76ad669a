/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

import android.content.Context;

/** Android entry point of the SDK. */
public class atas {
    static Context context;
    static java.util.Date configured;

    /** 0 on success, -9 when already initialised. */
    public static int TasInitialize(Context context, TAS_CLIENT_INFO info, int flags) {
        if (atas.context != null) {
            return -9;
        }
        atas.context = context.getApplicationContext();
        configured = new java.util.Date();
        tas.deviceKey = java.util.UUID.nameUUIDFromBytes((info.vendorId + "/" + info.clientId).getBytes()).toString();
        return 0;
    }
}
