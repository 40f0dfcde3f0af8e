/*
 * Two control sources, Remote and Local, with no data attached.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ControlSource
{
    Remote,
    Local;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
