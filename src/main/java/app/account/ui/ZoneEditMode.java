/*
 * Four zone editing modes; AddZoneAction reports AddCleanZone or AddAvoidZone through its
 * callback.
 */
package app.account.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ZoneEditMode {
    Normal,
    AddCleanZone,
    AddAvoidZone,
    EditZone;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
