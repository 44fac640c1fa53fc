package com.google.firebase.iid;

/**
 * Stand-in for Firebase Instance ID, which no registry here serves. No push registration happens
 * here, so there is no token yet, as on a device before registration.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
