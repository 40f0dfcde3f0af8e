/*
 * Three connection levels with the same names as ConnectionStatusLevel. Its Companion is the
 * shared ActiveStatusResolver.INSTANCE rather than a new object.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ConnectionStatus2 {
    Active,
    InActive,
    Missing;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ActiveStatusResolver Companion = ActiveStatusResolver.INSTANCE;

    ConnectionStatus2() {
    }
}
