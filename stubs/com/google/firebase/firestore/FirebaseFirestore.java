// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore client, not
// served here). The "server" is a plain in-memory document database shared by the whole
// process: collection path -> document id -> field map. Writes apply at once; every Task
// completes on the main looper after the call returns; snapshot listeners are called on the
// main looper. Test hook: FirebaseFirestore.reset() drops all data and all listeners.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Guards all data and listener lists; held for a whole transaction. */
    final Object lock = new Object();
    private final Map<String, TreeMap<String, HashMap<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Test hook: deletes every document and silences every snapshot listener. */
    public static void reset() {
        synchronized (INSTANCE.lock) {
            INSTANCE.collections.clear();
            for (Registration r : INSTANCE.registrations) r.active = false;
            INSTANCE.registrations.clear();
        }
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Runs the function at once under the database lock; updates apply only if it returns. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        synchronized (lock) {
            Transaction transaction = new Transaction(this);
            try {
                T result = function.apply(transaction);
                transaction.commit();
                post(() -> source.setResult(result));
            } catch (Exception e) {
                post(() -> source.setException(e));
            }
        }
        return source.getTask();
    }

    // ---- internals used by the other stand-in classes ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> Task<T> succeeded(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(e));
        return source.getTask();
    }

    /** Stored data of a document (not a copy; caller holds the lock), or null if missing. */
    HashMap<String, Object> read(String collection, String id) {
        TreeMap<String, HashMap<String, Object>> docs = collections.get(collection);
        return docs == null ? null : docs.get(id);
    }

    /** All stored documents of a collection ordered by id (caller holds the lock). */
    Map<String, HashMap<String, Object>> documents(String collection) {
        TreeMap<String, HashMap<String, Object>> docs = collections.get(collection);
        return docs == null ? new TreeMap<>() : docs;
    }

    DocumentSnapshot snapshot(String collection, String id) {
        synchronized (lock) {
            HashMap<String, Object> data = read(collection, id);
            return new DocumentSnapshot(id, data == null ? null : Values.copyMap(data));
        }
    }

    /** Stores (or with null deletes) a document and notifies its listeners if it changed. */
    void write(String collection, String id, HashMap<String, Object> data) {
        synchronized (lock) {
            HashMap<String, Object> old = read(collection, id);
            if (data == null) {
                if (old != null) collections.get(collection).remove(id);
            } else {
                collections.computeIfAbsent(collection, k -> new TreeMap<>()).put(id, data);
            }
            boolean changed = old == null ? data != null : data == null || !Values.equal(old, data);
            if (!changed) return;
            for (Registration r : registrations) {
                if (r.collection.equals(collection) && r.id.equals(id)) r.deliver(snapshot(collection, id));
            }
        }
    }

    boolean exists(String collection, String id) {
        synchronized (lock) {
            return read(collection, id) != null;
        }
    }

    ListenerRegistration listen(String collection, String id, EventListener<DocumentSnapshot> listener) {
        synchronized (lock) {
            Registration r = new Registration(collection, id, listener);
            registrations.add(r);
            r.deliver(snapshot(collection, id));
            return r;
        }
    }

    private final class Registration implements ListenerRegistration {
        final String collection;
        final String id;
        final EventListener<DocumentSnapshot> listener;
        volatile boolean active = true;

        Registration(String collection, String id, EventListener<DocumentSnapshot> listener) {
            this.collection = collection;
            this.id = id;
            this.listener = listener;
        }

        void deliver(DocumentSnapshot snapshot) {
            post(() -> {
                if (active) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (lock) {
                registrations.remove(this);
            }
        }
    }
}
