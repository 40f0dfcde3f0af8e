/*
 * Two chart time spans a caller can choose, Week and Year.
 */
package wellbeing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChartPeriod
{
    Week,
    Year;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
