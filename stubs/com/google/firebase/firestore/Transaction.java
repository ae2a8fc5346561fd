// Stand-in for com.google.firebase.firestore.Transaction (Cloud Firestore, not served here).
// FirebaseFirestore.runTransaction runs the function while holding the store's lock, so
// read-then-update is atomic within the process; updates are buffered and applied only when
// the function returns, all or none (none if a target document is missing). update() takes
// field/value pairs or a map.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    private final FirebaseFirestore db;
    private final List<DocumentReference> targets = new ArrayList<>();
    private final List<Map<String, Object>> changes = new ArrayList<>();

    Transaction(FirebaseFirestore db) {
        this.db = db;
    }

    public DocumentSnapshot get(DocumentReference ref) throws FirebaseFirestoreException {
        return ref.get0();
    }

    public Transaction update(DocumentReference ref, String field, Object value, Object... moreFieldsAndValues) {
        targets.add(ref);
        changes.add(Values.pairs(field, value, moreFieldsAndValues));
        return this;
    }

    public Transaction update(DocumentReference ref, Map<String, Object> data) {
        targets.add(ref);
        changes.add(Values.copyMap(data));
        return this;
    }

    /** Called by runTransaction with the lock held. */
    void commit() throws FirebaseFirestoreException {
        for (DocumentReference ref : targets) ref.checkExists();
        for (int i = 0; i < targets.size(); i++) targets.get(i).applyUpdate(changes.get(i));
    }

    public interface Function<TResult> {
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }
}
