package ui.messages

/** How a message to the user is shown: as a plain note, or as a warning. */
enum class MessageSeverity {
    INFO,
    WARNING,
}
