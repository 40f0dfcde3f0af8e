/*
 * Run states NotSet, Start and Stop, with no data attached.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RunState
{
    NotSet,
    Start,
    Stop;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
