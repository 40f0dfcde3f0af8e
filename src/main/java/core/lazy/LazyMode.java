/*
 * Enumerates SYNCHRONIZED, PUBLICATION and NONE; ENTRIES caches the constants in declaration
 * order.
 */
package core.lazy;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    LazyMode() {
    }
}
