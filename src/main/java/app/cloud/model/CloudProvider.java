/*
 * Enumerates the constants AWS and AJ, caches them in $ENTRIES, and exposes
 * MigrationTypes.INSTANCE as Companion.
 */
package app.cloud.model;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum CloudProvider {
    AWS,
    AJ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final MigrationTypes Companion = MigrationTypes.INSTANCE;

    CloudProvider() {
    }
}
