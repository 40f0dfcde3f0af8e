package app.message

/** How a screen's message shows: [NONE] while there is none, [ERROR] for an error. */
enum class MessageStyle {
    NONE,
    ERROR,
}
