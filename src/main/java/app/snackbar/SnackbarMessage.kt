package app.snackbar

import presentation.SideEffectEvent

/** A message for the screen's snackbar, shown with the icon and colours of its [type]. */
data class SnackbarMessage(
    @JvmField val message: String,
    @JvmField val type: SnackbarType,
) : SideEffectEvent {
    /** The message again, under the name that screens reading it as text use. */
    @JvmField
    val text: String = message
}
