/*
 * Three usage categories, whose entries are built once from values().
 */
package app.usage;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum UsageCategory {
    Cycles,
    Energy,
    Water;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
}
