/*
 * Two constants, Expanded and Collapsed; $ENTRIES is filled by TextHelpers.enumEntries over
 * values().
 */
package app.ui.widgets;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum SheetState {
    Expanded,
    Collapsed;

    private static final EnumEntries $ENTRIES;

    static {
        $ENTRIES = TextHelpers.enumEntries(values());
    }
}
