/*
 * Two name-change kinds, Rename and ChangeContent; $ENTRIES is built once from values().
 */
package app.pelrovo.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NameChangeKind {
    Rename,
    ChangeContent;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
