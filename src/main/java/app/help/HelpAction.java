package app.help;

import app.ui10.TextHelpers;

import enums.EnumEntries;

/**
 * Help actions; $ENTRIES keeps their declared order.
 */
public enum HelpAction {
    CONTACT_US,
    LEARN_HOW,
    STOP_ALARM,
    LEARN_MORE;

    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
}
