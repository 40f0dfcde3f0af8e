package commands

/** The NIU commands of the OCP protocol, as the NIU message resolver names them (commands.OcpCommand is the OCP request type). Each command's [value] on the wire is its name as spelled (placeholder: no file gives the command strings). */
enum class OcpCommand2 {
    INFO,
    WIFI_SCAN,
    CONNECT,
    CLOSE,
    SIGN,
    UAR,
    ;

    /** The command as the NIU names it. */
    val value: String get() = name
}
