/*
 * Enum of eight constants with no fields, whose Companion holds one TimelineIconMapper created
 * when the enum class initializes.
 */
package app.timeline2;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum CleaningStatus {
    CHECKED,
    EMPTY_WITH_BORDER,
    VACUUM_CLEANER,
    VACUUM_CLEANER_WITH_ERROR,
    STEP_NUMBER,
    STEP_NUMBER_WITH_ERROR,
    CHARGING,
    CANCELED;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final TimelineIconMapper Companion = new TimelineIconMapper();
}
