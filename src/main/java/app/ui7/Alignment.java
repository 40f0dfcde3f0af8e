package app.ui7;

import app.ui10.TextHelpers;

/**
 * Declaration order fixes ordinal values, so inserting a constant shifts every later ordinal.
 */
public enum Alignment {
    Leading,
    Center,
    Trailing;

    private static final wA.a_2 entries = TextHelpers.enumEntries(values());

    public static wA.a_2 getEntries() {
        return entries;
    }
}
