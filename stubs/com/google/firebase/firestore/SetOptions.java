// Stand-in for com.google.firebase.firestore.SetOptions (Cloud Firestore, not served here):
// only merge(), which makes set() merge into the existing document instead of replacing it.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    public static SetOptions merge() {
        return MERGE;
    }
}
