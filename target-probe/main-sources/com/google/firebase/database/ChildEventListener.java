package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's ChildEventListener (firebase-database is not served
 * here). The stand-in calls it on the main thread; it never cancels a listener.
 */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
