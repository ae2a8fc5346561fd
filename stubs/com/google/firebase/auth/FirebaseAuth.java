// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served here). There
// is no sign-in: the signed-in user is named by the system property "firebase.auth.email",
// read at each call; an empty or absent property means signed out.
package com.google.firebase.auth;

public class FirebaseAuth {
    /** System property holding the signed-in user's email. */
    public static final String EMAIL_PROPERTY = "firebase.auth.email";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String email = System.getProperty(EMAIL_PROPERTY);
        return email == null || email.isEmpty() ? null : new FirebaseUser(email);
    }
}
