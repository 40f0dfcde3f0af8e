package app.notifications

/** The kind of a message a screen shows: a plain note or a warning. */
enum class MessageType {
    Info,
    Warning,
}
