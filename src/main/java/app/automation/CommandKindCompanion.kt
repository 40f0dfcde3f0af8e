package app.automation

/**
 * The companion of [CommandKind]: a tab id ("Start", "Stop", "Reminder") names its kind; any other
 * id is Unknown.
 */
class CommandKindCompanion {
    fun parse(value: String?): CommandKind = CommandKind.entries.firstOrNull { it.name == value } ?: CommandKind.Unknown
}
