package snackbarmessage

/** How a snackbar message is shown: as a plain note, or as a warning (as ui.messages.MessageSeverity). */
enum class MessageSeverity {
    Info,
    Warning,
}
