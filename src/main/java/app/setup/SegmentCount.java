/*
 * Supported segment totals for a progress display, with values 3, 4 and 5 read through getValue().
 */
package app.setup;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum SegmentCount {
    THREE_SEGMENT(3),
    FOUR_SEGMENT(4),
    FIVE_SEGMENT(5);

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final int value;

    private SegmentCount(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
