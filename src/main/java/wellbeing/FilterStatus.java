/*
 * Filter statuses, each carrying the wire strings that name it, passed in as varargs.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterStatus
{
    /**
     * NotSet holds a one-element array containing null, not an empty array, so callers that scan
     * the strings meet a null entry.
     */
    NotSet(new String[]{null}),
    Dirty("DIRTY"),
    Change("CHANGE"),
    Buy("BUY"),
    Clean("CLEAN"),
    Good("GOOD");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final FilterStatusCompanion Companion = new FilterStatusCompanion();

    private final String[] stringValue;

    FilterStatus(String... stringValue)
    {
        this.stringValue = stringValue;
    }

    /**
     * Returns the stored array itself, so changing it alters the constant for every caller.
     */
    public final String[] getStringValues()
    {
        return this.stringValue;
    }
}
