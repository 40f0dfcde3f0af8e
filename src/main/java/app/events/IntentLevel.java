package app.events;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Enumerates different user intent levels.
 */
public enum IntentLevel {
    MID_INTENT,
    HIGH_INTENT;

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries<IntentLevel> entries = TextHelpers.enumEntries(values());

    public static EnumEntries<IntentLevel> getEntries() {
        return entries;
    }
}
