/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

import java.util.Date;

/** The version of this stand-in. */
public class TAS_VERSION_INFO {
    int major = 1;
    int minor;
    int build;
    int apiLevel = 1;
    int confVer;
    Date confLastUpdated;

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getBuild() {
        return build;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public int getConfVer() {
        return confVer;
    }

    public Date getConfLastUpdated() {
        return confLastUpdated;
    }
}
