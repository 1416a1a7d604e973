package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Part of the Firebase Realtime Database stand-in (firebase-database is not served here): the
 * in-memory tree behind FirebaseDatabase, its child listeners and its push ids.
 * Nodes are TreeMaps in key order (keys that are 32-bit integers first, by value, then the
 * others as strings); leaves are String, Boolean, Long or Double.
 */
final class MemoryTree {

    /** Firebase's key order: integer keys first by value, then the other keys as strings. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    private static final class Listener {
        final List<String> path;
        final int limitToLast;
        final ChildEventListener listener;
        /** The children this listener was last told about, in key order. */
        Map<String, Object> seen = new LinkedHashMap<>();

        Listener(List<String> path, int limitToLast, ChildEventListener listener) {
            this.path = path;
            this.limitToLast = limitToLast;
            this.listener = listener;
        }
    }

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Listener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastPushTime = -1;

    synchronized void addListener(List<String> path, int limitToLast, ChildEventListener listener) {
        Listener entry = new Listener(path, limitToLast, listener);
        listeners.add(entry);
        notifyChanges(entry);
    }

    synchronized void update(List<String> base, Map<String, Object> update) {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            List<String> path = new ArrayList<>(base);
            path.addAll(split(entry.getKey()));
            write(root, path, 0, plain(entry.getValue(), now));
        }
        for (Listener listener : listeners) {
            notifyChanges(listener);
        }
    }

    /** A 20-character key: 8 for the time in milliseconds, 12 random, increased within one millisecond. */
    synchronized String pushId() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            while (i > 0 && lastRandom[i] == 63) {
                lastRandom[i--] = 0;
            }
            lastRandom[i]++;
        } else {
            for (int i = 0; i < lastRandom.length; i++) {
                lastRandom[i] = random.nextInt(64);
            }
            lastPushTime = now;
        }
        char[] id = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        for (int i = 0; i < lastRandom.length; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        }
        return new String(id);
    }

    /** Compares what the listener was last told with the tree now and posts the differences. */
    private void notifyChanges(final Listener entry) {
        Map<String, Object> now = new LinkedHashMap<>();
        Object node = find(root, entry.path);
        if (node instanceof TreeMap) {
            List<Map.Entry<String, Object>> children = new ArrayList<>(((TreeMap<String, Object>) node).entrySet());
            int from = entry.limitToLast > 0 ? Math.max(0, children.size() - entry.limitToLast) : 0;
            for (Map.Entry<String, Object> child : children.subList(from, children.size())) {
                now.put(child.getKey(), copy(child.getValue()));
            }
        }
        final Map<String, Object> before = entry.seen;
        entry.seen = now;
        for (final Map.Entry<String, Object> old : before.entrySet()) {
            if (!now.containsKey(old.getKey())) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        entry.listener.onChildRemoved(new DataSnapshot(old.getKey(), old.getValue()));
                    }
                });
            }
        }
        String previous = null;
        for (final Map.Entry<String, Object> child : now.entrySet()) {
            final String previousKey = previous;
            previous = child.getKey();
            final boolean added = !before.containsKey(child.getKey());
            if (!added && before.get(child.getKey()).equals(child.getValue())) {
                continue;
            }
            onMain(new Runnable() {
                @Override
                public void run() {
                    DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                    if (added) {
                        entry.listener.onChildAdded(snapshot, previousKey);
                    } else {
                        entry.listener.onChildChanged(snapshot, previousKey);
                    }
                }
            });
        }
    }

    /** Sets (or with null removes) the value at path below node; empty nodes left behind are removed. */
    @SuppressWarnings("unchecked")
    private static void write(TreeMap<String, Object> node, List<String> path, int depth, Object value) {
        String key = path.get(depth);
        if (depth == path.size() - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
            return;
        }
        Object child = node.get(key);
        if (!(child instanceof TreeMap)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>(KEY_ORDER);
            node.put(key, child);
        }
        TreeMap<String, Object> childNode = (TreeMap<String, Object>) child;
        write(childNode, path, depth + 1, value);
        if (childNode.isEmpty()) {
            node.remove(key);
        }
    }

    /** The value at path below node, or null. */
    @SuppressWarnings("unchecked")
    static Object find(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof TreeMap)) {
                return null;
            }
            node = ((TreeMap<String, Object>) node).get(key);
        }
        return node;
    }

    /** A value as the tree keeps it: maps become nodes, whole numbers Long, other numbers Double. */
    private static Object plain(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            if (ServerValue.TIMESTAMP.equals(value)) {
                return now;
            }
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = plain(entry.getValue(), now);
                if (child != null) {
                    node.put(String.valueOf(entry.getKey()), child);
                }
            }
            return node.isEmpty() ? null : node;
        }
        throw new DatabaseException("The database stand-in stores maps, strings, booleans and numbers, not "
                + value.getClass().getName());
    }

    /** A deep copy, so a snapshot does not change with later writes. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof TreeMap)) {
            return value;
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> entry : ((TreeMap<String, Object>) value).entrySet()) {
            node.put(entry.getKey(), copy(entry.getValue()));
        }
        return node;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return Collections.unmodifiableList(keys);
    }

    static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && (key.charAt(0) == '0'
                || key.startsWith("-0")))) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
