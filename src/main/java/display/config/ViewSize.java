package display.config;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Ordinals follow declaration order; SizeSwitchMap keys on them.
 */
public enum ViewSize {
    SMALL,
    MEDIUM;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
