// Stand-in for com.google.firebase.firestore.SnapshotMetadata (Cloud Firestore, not served
// here). The in-memory store acknowledges every write at once: no pending writes, ever.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    SnapshotMetadata() {}

    public boolean hasPendingWrites() {
        return false;
    }
}
