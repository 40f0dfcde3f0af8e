package app.analytics

import app.dispatch.HoodFilterGuideViewState
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

/**
 * A snackbar message of the hood filter guide: its text, the optional button label and the
 * action run when the button is pressed.
 */
data class FilterGuideMessage(
    val visible: Boolean,
    val supportingText: String,
    val buttonLabel: String?,
    val type: SnackbarType?,
    val action: Any?,
) {
    companion object {
        /** The guide state with [message] shown in its snackbar, in the look of [type]. */
        @JvmStatic
        fun withSnackbar(state: HoodFilterGuideViewState, message: String, type: SnackbarType): HoodFilterGuideViewState =
            state.copy(snackbar = SnackbarMessage(message, type))
    }
}
