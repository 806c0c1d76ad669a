package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in (see FirebasePerformance): times the trace and writes it to the device log.
 */
public class Trace {
    private final String name;
    private long startedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.i("Performance", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
