package com.google.firebase.database;

import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's Query (firebase-database is not served here): a
 * location of the in-memory tree, its children in key order, optionally only the last n.
 */
public class Query {

    final MemoryTree tree;
    final List<String> path;
    final int limitToLast;

    Query(MemoryTree tree, List<String> path, int limitToLast) {
        this.tree = tree;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    /** Keeps only the last {@code limit} children (in key order). */
    public Query limitToLast(int limit) {
        if (limitToLast > 0) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        return new Query(tree, path, limit);
    }

    /**
     * Delivers the children there now through onChildAdded, then every later change written in
     * this process, all on the main thread.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.addListener(path, limitToLast, listener);
        return listener;
    }
}
