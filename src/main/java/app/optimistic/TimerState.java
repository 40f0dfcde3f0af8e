package app.optimistic;

import app.ui10.w4_2;

/**
 * Timer lifecycle, starting at Idle.
 */
public enum TimerState {
    Idle,
    Running,
    Finished;
    
    private static final wA.a_2 entries = w4_2.c(values());
}
