package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseException (firebase-database is not served
 * here): thrown for a value the in-memory tree cannot store or a snapshot cannot convert.
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
