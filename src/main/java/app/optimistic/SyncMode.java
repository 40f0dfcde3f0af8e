/*
 * Two sync modes, Real and Optimistic, with their entries list cached.
 */
package app.optimistic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncMode {
    Real,
    Optimistic;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
