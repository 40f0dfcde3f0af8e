package app.automation;

import app.ui10.TextHelpers;

/**
 * Unknown is the fallback kind when none of Start, Stop or Reminder applies.
 */
public enum CommandKind {
    Start,
    Stop,
    Reminder,
    Unknown;

    private static final String OFF = "off";
    private static final String ON = "on";
    private static final String COMMAND = "command";
    /**
     * Built from values(), so the entries follow declaration order.
     */
    private static final wA.a_2 ENTRIES = TextHelpers.enumEntries(values());
    public static final CommandKindCompanion Companion = new CommandKindCompanion();

    public static wA.a_2 getEntries() {
        return ENTRIES;
    }
}
