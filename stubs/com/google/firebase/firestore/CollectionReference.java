// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore, not served
// here): a top-level collection of the in-memory store; add() gives a random 20-character id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * Stores each added document at once in a process-wide in-memory map, redrawing the random id
 * until it is unused, rather than sending it to the Firestore service.
 */
public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path, id);
    }

    public Task<DocumentReference> add(Object data) {
        HashMap<String, Object> doc = Values.toDocument(data);
        String id;
        synchronized (db.lock) {
            do {
                StringBuilder sb = new StringBuilder(20);
                for (int i = 0; i < 20; i++) sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
                id = sb.toString();
            } while (db.read(path, id) != null);
            db.write(path, id, doc);
        }
        return FirebaseFirestore.succeeded(document(id));
    }
}
