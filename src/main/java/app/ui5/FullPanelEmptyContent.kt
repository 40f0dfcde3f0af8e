package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import topbar.BackHandlerState

/**
 * [FullPanel] under [title] with the back action [actionButtonText], [snackbarContent] as its
 * snackbar host, and [emptyContent] (the screen's info block) drawn above [content].
 */
@Composable
fun FullPanel(
    title: String?,
    actionButtonText: BackHandlerState,
    snackbarContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    FullPanel(
        title = title,
        navigation = actionButtonText,
        snackbarHost = snackbarContent,
    ) {
        Column {
            emptyContent()
            content()
        }
    }
}
