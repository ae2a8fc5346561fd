// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore, not
// served here): the failure of a stand-in operation, e.g. update of a missing document, or
// one that a transaction's own code throws (with a Code).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
    }

    public enum Code { ABORTED }
}
