/*
 * Declares the three sides NONE, ZERO and SPACE, which the clock, period and scroll listeners
 * receive as arguments.
 */
package timepicker;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum PeriodSide {
    NONE,
    ZERO,
    SPACE;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
