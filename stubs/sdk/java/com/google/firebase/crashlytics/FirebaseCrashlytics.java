package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in: the Firebase services that hang on FirebaseApp need the Firebase project's
 * configuration (google-services.json), which this project does not ship, and Google's servers;
 * the served versions of these parts also need different firebase-common versions. Only the
 * members the app calls.
 * Writes what would be sent with crash reports to the device log.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.i(TAG, "user " + id);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    public void setCustomKey(String key, boolean value) {
        Log.i(TAG, key + "=" + value);
    }
}
