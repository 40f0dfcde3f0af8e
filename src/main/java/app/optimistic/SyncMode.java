package app.optimistic;

import app.ui10.w4_2;

/**
 * Distinguishes real data from optimistic data.
 */
public enum SyncMode {
    Real,
    Optimistic;
    
    private static final wA.a_2 entries = w4_2.c(values());
}
