package app.optimistic;

import app.ui10.w4_2;

/**
 * Whether the UI applies changes ahead of confirmation or waits.
 */
public enum UiUpdateStrategy {
    Optimistic,
    Pessimistic;
    
    private static final wA.a_2 entries = w4_2.c(values());
}
