package commands

/** The NIU commands of the ECP protocol. Each command's [value] on the wire is its name as spelled (placeholder: no file gives the command strings). */
enum class EcpCommand {
    INFO,
    WIFI_SCAN,
    CONNECT,
    CLOSE,
    ;

    /** The command as the NIU names it. */
    val value: String get() = name
}
