package naming

/** How a name field is checked: the entries that the switch maps name. */
enum class NamingMode {
    NAMING_24CHARS,
    USER_NAME,
    NONE,
}
