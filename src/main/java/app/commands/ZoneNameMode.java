/*
 * Lists the three modes of the zone-name dialog, which ZoneNameConfirmAction switches on.
 */
package app.commands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ZoneNameMode {
    AddCleanZoneName,
    AddAvoidZoneName,
    EditZoneName;

    private static final EnumEntries<ZoneNameMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
