package com.google.firebase.perf.session;

/**
 * Stand-in for Firebase Performance Monitoring's SessionManager (com.google.firebase:firebase-perf),
 * which the registry does not serve: the one instance the program asks for, which records nothing.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
