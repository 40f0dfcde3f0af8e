package app.tracking.screens;

import app.ui10.TextHelpers;

public enum ViewMode {
    ASSISTED_COOKING("WelveVia"),
    EXPANDED_VIEW("ExpandedView");

    /**
     * Text used for reporting, which differs from the constant name.
     */
    private final String stringName;

    /**
     * Entries follow declaration order.
     */
    private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());

    ViewMode(String stringName) {
        this.stringName = stringName;
    }

    public String getStringName() {
        return stringName;
    }
}
