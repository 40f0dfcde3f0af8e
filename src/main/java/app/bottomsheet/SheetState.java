package app.bottomsheet;

import app.ui10.TextHelpers;

import wA.EnumEntries;

public enum SheetState {
    Hidden,
    Expanded,
    HalfExpanded;

    /**
     * Cached once at class load so enumEntries does not copy values() on each use.
     */
    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
