/*
 * Timer lifecycle states Idle, Running and Finished, with a cached entries list.
 */
package app.optimistic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimerState {
    Idle,
    Running,
    Finished;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
