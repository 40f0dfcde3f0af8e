/*
 * Two view modes, each with a tracking name that differs from its constant; for example
 * ASSISTED_COOKING gives "WelveVia".
 */
package app.tracking.screens;

import app.ui10.TextHelpers;
import kotlin.enums.EnumEntries;

public enum ViewMode {
    ASSISTED_COOKING("WelveVia"),
    EXPANDED_VIEW("ExpandedView");

    private final String stringName;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());

    ViewMode(String stringName) {
        this.stringName = stringName;
    }

    public String getStringName() {
        return stringName;
    }
}
