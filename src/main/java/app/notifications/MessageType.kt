package app.notifications

/** The kind of a message a screen shows: a plain note or a warning. */
enum class MessageType {
    Info,
    Warning;

    companion object {
        /** The type whose name is [value] (a notification's messageType); any other value is [Info]. */
        fun fromValue(value: String): MessageType = entries.firstOrNull { it.name == value } ?: Info
    }
}
