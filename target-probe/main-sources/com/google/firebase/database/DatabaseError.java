package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served here).
 * The in-memory stand-in has no server to fail, so it reports none; the type is there for the
 * listeners' signatures.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
