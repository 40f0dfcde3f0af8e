/*
 * Defines five log levels in declared order, from DEBUG to NONE, with a cached list of entries.
 */
package logging;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum LogLevel2 {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
