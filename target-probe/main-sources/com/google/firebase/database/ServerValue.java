package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's ServerValue (firebase-database is not served here).
 * TIMESTAMP is a placeholder map that the in-memory tree replaces with the current time in
 * milliseconds when it is written.
 */
public final class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
