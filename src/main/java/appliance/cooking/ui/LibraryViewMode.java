/*
 * Two view modes, LIBRARY_VIEW and DETAILS_VIEW, with ordinals 0 and 1.
 */
package appliance.cooking.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LibraryViewMode {

    LIBRARY_VIEW,
    DETAILS_VIEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
