// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served here): the
// signed-in local user, known only by email.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
