// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore, not served
// here): one document of the in-memory store. Writes apply at once (values deep-copied);
// update() of a missing document fails its Task; delete() of a missing one succeeds.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes one document of a process-wide in-memory map, applied before the call returns;
 * each Task only reports completion later on the main looper and fails solely for update of a
 * missing document, while real Firestore tasks can also fail on network or permission errors.
 */
public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: " + id);
        }
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.succeeded(get0());
    }

    public Task<Void> set(Object data) {
        db.write(collection, id, Values.toDocument(data));
        return FirebaseFirestore.succeeded(null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        HashMap<String, Object> fields = Values.toDocument(data);
        synchronized (db.lock) {
            HashMap<String, Object> old = db.read(collection, id);
            HashMap<String, Object> merged = old == null ? new HashMap<>() : Values.copyMap(old);
            Values.merge(merged, fields);
            db.write(collection, id, merged);
        }
        return FirebaseFirestore.succeeded(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> changes = Values.pairs(field, value, moreFieldsAndValues);
        try {
            applyUpdate(changes);
        } catch (FirebaseFirestoreException e) {
            return FirebaseFirestore.failed(e);
        }
        return FirebaseFirestore.succeeded(null);
    }

    public Task<Void> delete() {
        db.write(collection, id, null);
        return FirebaseFirestore.succeeded(null);
    }

    /** The first event (current state) and one per change, all on the main looper. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(collection, id, listener);
    }

    // ---- internals ----

    DocumentSnapshot get0() {
        return db.snapshot(collection, id);
    }

    void checkExists() throws FirebaseFirestoreException {
        if (!db.exists(collection, id)) {
            throw new FirebaseFirestoreException("NOT_FOUND: No document to update: " + collection + "/" + id);
        }
    }

    void applyUpdate(Map<String, Object> changes) throws FirebaseFirestoreException {
        synchronized (db.lock) {
            checkExists();
            HashMap<String, Object> updated = Values.copyMap(db.read(collection, id));
            for (Map.Entry<String, Object> e : changes.entrySet()) Values.set(updated, e.getKey(), e.getValue());
            db.write(collection, id, updated);
        }
    }
}
