package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Stand-in: the Firebase services that hang on FirebaseApp need the Firebase project's
 * configuration (google-services.json), which this project does not ship, and Google's servers;
 * the served versions of these parts also need different firebase-common versions. Only the
 * members the app calls.
 */
public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
