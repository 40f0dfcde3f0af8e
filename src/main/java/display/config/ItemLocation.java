package display.config;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Declaration order fixes each constant's ordinal, which switch maps built from it rely on.
 */
public enum ItemLocation {
    OnScreen,
    OnCard;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
