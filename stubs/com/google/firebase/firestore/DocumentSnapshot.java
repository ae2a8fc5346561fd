// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore, not served
// here): an immutable copy of one document (or of its absence). Missing fields read as null;
// integral numbers are Long, lists ArrayList; each get() returns a fresh copy.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private static final SnapshotMetadata METADATA = new SnapshotMetadata();
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public Object get(String field) {
        return data == null ? null : Values.copy(Values.get(data, field));
    }

    public Long getLong(String field) {
        Number n = typed(field, Number.class);
        return n == null ? null : n.longValue();
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    /** The stand-in stores writes at once, so no snapshot has pending writes. */
    public SnapshotMetadata getMetadata() {
        return METADATA;
    }

    private <T> T typed(String field, Class<T> type) {
        Object v = get(field);
        if (v == null) return null;
        if (!type.isInstance(v)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName() + " but a " + v.getClass().getName());
        }
        return type.cast(v);
    }
}
