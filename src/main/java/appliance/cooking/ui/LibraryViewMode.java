package appliance.cooking.ui;

import app.ui10.TextHelpers;
import enums.EnumEntries;

/**
 * Two library display modes; a switch over it needs only these two branches.
 */
public enum LibraryViewMode {

    LIBRARY_VIEW,
    DETAILS_VIEW;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
