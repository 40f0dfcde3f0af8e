package app.message

/** The message a screen shows (none while [message] is null) and the [style] it shows in. */
data class ScreenMessage(
    val message: String? = null,
    val style: MessageStyle = MessageStyle.NONE,
)
