/*
 * Names four command kinds and routes parsing through Companion, so CommandKind.parse and
 * Companion.parse always give the same answer.
 */
package app.automation;

import kotlin.enums.EnumEntriesKt;

public enum CommandKind {
    Start,
    Stop,
    Reminder,
    Unknown;

    private static final String OFF = "off";
    private static final String ON = "on";
    private static final String COMMAND = "command";
    /**
     * Built once from values(), so getEntries hands back the same list, in declaration order, on
     * every call.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CommandKindCompanion Companion = new CommandKindCompanion();

    /** The kind a tab id names (see CommandKindCompanion.parse). */
    public static CommandKind parse(String value) {
        return Companion.parse(value);
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
