package commands

/** The NIU commands that every protocol shares. Each command's [value] on the wire is its name as spelled (placeholder: no file gives the command strings). */
enum class CommonCommand {
    UAR,
    OTA,
    LOGS,
    ;

    /** The command as the NIU names it. */
    val value: String get() = name
}
