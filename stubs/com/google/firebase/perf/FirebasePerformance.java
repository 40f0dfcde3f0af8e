package com.google.firebase.perf;

/**
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which the
 * registry does not serve: the one entry point the program reaches, answering a single instance
 * that records nothing.
 */
public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }
}
