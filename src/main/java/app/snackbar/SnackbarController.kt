package app.snackbar

import androidx.compose.material3.SnackbarHostState
import app.coroutines.UiScope
import app.design.IconSource
import app.animation.LogLevel2 as SnackbarStyle
import app.messages.displaySnackbar
import app.messages.hideSnackbar

class SnackbarController(
    val scope: UiScope?,
    @JvmField val snackbarHostState: SnackbarHostState,
) {
    /**
     * Delegates with the possibly null scope; hideSnackbar receives it as is.
     */
    fun dismissSnackbar() {
        hideSnackbar(scope, snackbarHostState)
    }

    /**
     * dismiss defaults to true and action, icon and onAction to null, so a plain call passes only
     * type and message.
     */
    fun showSnackbar(
        type: SnackbarStyle,
        message: String,
        action: String? = null,
        icon: IconSource? = null,
        dismiss: Boolean = true,
        onAction: (() -> Unit)? = null,
    ) {
        displaySnackbar(scope, snackbarHostState, type, message, action, icon, dismiss, onAction)
    }

    /** [showSnackbar] with the snackbar always dismissable. */
    fun showSnackbarWithDefaults(
        level: SnackbarStyle,
        message: String,
        actionLabel: String? = null,
        icon: IconSource? = null,
        onAction: (() -> Unit)? = null,
    ) {
        showSnackbar(level, message, actionLabel, icon, true, onAction)
    }

    /** Shows [message] at the level of its [type]. */
    fun show(type: SnackbarType, message: String) {
        showSnackbar(type.level, message)
    }

    /** Shows a view model's snackbar message. */
    fun show(message: SnackbarMessage) {
        show(message.type, message.message)
    }
}
