package commands

/** The NIU commands of the Delta protocol. Each command's [value] on the wire is its name as spelled (placeholder: no file gives the command strings). */
enum class DeltaCommand {
    HELLO,
    COOKIE_SIGN,
    SETUP_DONE,
    NETWORKS_LIST,
    WIFI_CONNECT,
    HTTP_REQUEST,
    ;

    /** The command as the NIU names it. */
    val value: String get() = name
}
