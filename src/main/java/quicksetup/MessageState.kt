package quicksetup

/** A warning message for the settings screen: [show] while it still has to be shown, and its text. */
data class MessageState(
    val show: Boolean,
    val message: String,
)
