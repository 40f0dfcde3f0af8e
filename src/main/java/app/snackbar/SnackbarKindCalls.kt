@file:JvmName("SnackbarKindCalls")

package app.snackbar

import androidx.compose.material3.SnackbarHostState
import app.messages.AppSnackbarVisuals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [SnackbarController.showSnackbar] in the form the push handling calls: [category] picks the
 * look, [actionLabel] the action (none when null) and [onSnackbarDismiss] runs when the action is
 * pressed. [dismissible] gives the snackbar its close button; with [actionComposable] it always
 * has one, as the snackbar then stays until it is answered.
 */
fun SnackbarController.showSnackbar(
    category: SnackbarType,
    message: String,
    actionLabel: String? = null,
    actionComposable: SnackbarActionContent? = null,
    dismissible: Boolean = true,
    onSnackbarDismiss: (() -> Unit)? = null,
) {
    showSnackbar(
        category.level,
        message,
        actionLabel,
        null,
        dismissible || actionComposable != null,
        onSnackbarDismiss,
    )
}

/** Shows [message] on [hostState] in this scope, in the look of [kind], replacing the one on screen. */
fun CoroutineScope.showMessage(hostState: SnackbarHostState, kind: SnackbarType, message: String) {
    launch {
        hostState.currentSnackbarData?.dismiss()
        hostState.showSnackbar(AppSnackbarVisuals(kind.level, message, null, null, true))
    }
}
