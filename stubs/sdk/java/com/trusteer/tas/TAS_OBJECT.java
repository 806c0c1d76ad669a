/*
 * Stand-in for the Trusteer risk SDK (com.trusteer.tas), which no registry serves: a plain
 * replacement that lets the app's TrusteerWrapper run. It assesses no risk: sessions and activity
 * data are kept in memory, and a risk assessment holds no items.
 */
package com.trusteer.tas;

/** An opaque handle to a session, an assessment or activity data. */
public class TAS_OBJECT {
    final java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
}
