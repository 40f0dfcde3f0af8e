/*
 * Lists two intent levels, MID_INTENT then HIGH_INTENT; getEntries returns the same list on each
 * call, built once from values().
 */
package app.events;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enumerates different user intent levels.
 */
public enum IntentLevel {
    MID_INTENT,
    HIGH_INTENT;

    private static final EnumEntries<IntentLevel> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IntentLevel> getEntries() {
        return entries;
    }
}
