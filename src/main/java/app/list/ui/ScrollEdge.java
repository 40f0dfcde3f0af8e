package app.list.ui;

import app.ui10.TextHelpers;
import wA.EnumEntries;

/**
 * Declaration order fixes the ordinals used by ENTRIES.
 */
public enum ScrollEdge {
    START,
    END,
    TOP;

    private static final EnumEntries ENTRIES = TextHelpers.enumEntries(values());
    ScrollEdge() {
    }
}
