package app.messages

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import app.animation.LogLevel2
import app.coroutines.UiScope
import app.design.IconSource
import kotlinx.coroutines.launch

/** What a snackbar of the app shows: its [type] (which picks its colours) and [icon] besides the
 * material message, action label and dismiss button. */
class AppSnackbarVisuals(
    val type: LogLevel2,
    override val message: String,
    override val actionLabel: String?,
    val icon: IconSource?,
    override val withDismissAction: Boolean,
) : SnackbarVisuals {
    // A snackbar with an action stays until it is answered; others leave after a while.
    override val duration: SnackbarDuration =
        if (actionLabel != null) SnackbarDuration.Indefinite else SnackbarDuration.Long
}

/**
 * Shows one snackbar on [hostState], replacing the one on screen; [onAction] runs when its action
 * is pressed. Nothing is shown without a [scope] to run it in.
 */
fun displaySnackbar(
    scope: UiScope?,
    hostState: SnackbarHostState,
    type: LogLevel2,
    message: String,
    action: String?,
    icon: IconSource?,
    dismiss: Boolean,
    onAction: (() -> Unit)?,
) {
    scope?.launch {
        hostState.currentSnackbarData?.dismiss()
        val result = hostState.showSnackbar(AppSnackbarVisuals(type, message, action, icon, dismiss))
        if (result == SnackbarResult.ActionPerformed) onAction?.invoke()
    }
}

/** Takes the snackbar on screen away; the scope is not needed for that. */
@Suppress("UNUSED_PARAMETER")
fun hideSnackbar(scope: UiScope?, hostState: SnackbarHostState) {
    hostState.currentSnackbarData?.dismiss()
}
