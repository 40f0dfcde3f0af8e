/*
 * Choice between Optimistic and Pessimistic UI updating, with cached entries.
 */
package app.optimistic;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UiUpdateStrategy {
    Optimistic,
    Pessimistic;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
