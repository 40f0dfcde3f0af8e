package app.ui10

import androidx.compose.runtime.Composable
import app.animation.LogLevel
import app.snackbar.SnackbarController
import topbar.BackHandlerState

/** [SnackbarController.showSnackbarWithDefaults] under the parameter name `logLevel` that the settings screens give. */
fun SnackbarController.showSnackbarWithDefaults(logLevel: LogLevel, message: String) =
    showSnackbarWithDefaults(level = logLevel, message = message)

/**
 * The full panel in the form the settings screens call it (SoundsSettings): [title], the back
 * action [headerEntry], the [snackbar] host and the [mainContent]; hands on to app.ui5's.
 */
@Composable
fun FullPanel(
    title: String?,
    headerEntry: BackHandlerState,
    snackbar: @Composable () -> Unit,
    mainContent: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        title = title,
        backHandlerState = headerEntry,
        snackbarHost = snackbar,
        content = mainContent,
    )
}
