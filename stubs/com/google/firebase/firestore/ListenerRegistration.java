// Stand-in for com.google.firebase.firestore.ListenerRegistration (Cloud Firestore, not served
// here): remove() stops delivery, including events already queued.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
