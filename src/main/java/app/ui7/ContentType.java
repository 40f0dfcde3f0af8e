package app.ui7;

import app.ui10.TextHelpers;

/**
 * Declaration order fixes ordinals; ICON is 0 and TEXT is 1.
 */
public enum ContentType {
    ICON,
    TEXT;

    private static final wA.a_2 entries = TextHelpers.enumEntries(values());
}
