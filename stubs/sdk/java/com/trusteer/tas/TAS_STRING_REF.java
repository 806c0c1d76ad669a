/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

/** An out-parameter that a tas call fills in. */
public class TAS_STRING_REF {
    String value;

    public String get_value() {
        return value;
    }
}
