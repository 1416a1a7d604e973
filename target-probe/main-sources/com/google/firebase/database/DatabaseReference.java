package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served
 * here): a location of the in-memory tree.
 */
public class DatabaseReference extends Query {

    /** Called on the main thread once a write is applied; error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(MemoryTree tree, List<String> path) {
        super(tree, path, 0);
    }

    /** A location below this one; the path may hold several keys separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(MemoryTree.split(pathString));
        return new DatabaseReference(tree, Collections.unmodifiableList(childPath));
    }

    /** A child with a new unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(tree.pushId());
    }

    /** The last key of the path, or null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes each value at its path (relative to this location, '/' separating keys) in one step;
     * a null value removes that location. Values are maps, strings, booleans and numbers;
     * ServerValue.TIMESTAMP becomes the current time in milliseconds.
     */
    public void updateChildren(Map<String, Object> update, final CompletionListener listener) {
        tree.update(path, update);
        MemoryTree.onMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(null, DatabaseReference.this);
                }
            }
        });
    }
}
