package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served
 * here): one in-memory tree per process, so listeners see what this process writes. No server,
 * no persistence, no security rules.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(tree, java.util.Collections.<String>emptyList());
    }
}
