/*
 * Lists five outcomes of a screen event, from section loaded to appliance not found; ENTRIES
 * caches them in declaration order.
 */
package app.tracking.screens;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ScreenEventType {
    SECTION_LOADED,
    OPEN_DETAILS,
    ERROR,
    ERROR_NO_WARRANTIES_FOUND,
    APPLIANCE_NOT_FOUND;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
}
