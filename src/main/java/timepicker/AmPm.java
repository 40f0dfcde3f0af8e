/*
 * Enumerates the two values AM and PM, with a cached list of entries.
 */
package timepicker;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum AmPm {
    AM,
    PM;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
