package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in: the Firebase services that hang on FirebaseApp need the Firebase project's
 * configuration (google-services.json), which this project does not ship, and Google's servers;
 * the served versions of these parts also need different firebase-common versions. Only the
 * members the app calls.
 * One random instance id for the running app.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }
}
