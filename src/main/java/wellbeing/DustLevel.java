/*
 * Dust levels in rising order, each holding an int equal to its ordinal, from NotSet at 0 to High
 * at 6. DustLevelCompanion.findByValue maps an int back to a level.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DustLevel
{
    NotSet(0),
    Dead(1),

    CriticalLow(2),
    Low(3),
    Medium(4),
    Normal(5),
    High(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final DustLevelCompanion Companion = new DustLevelCompanion();

    private final int value;

    private DustLevel(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return this.value;
    }

}
