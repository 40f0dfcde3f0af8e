/*
 * Three line styles, Normal, Dashed and Hidden, with no data attached.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LineStyle
{
    Normal,
    Dashed,
    Hidden;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
