package app.ui5

import androidx.compose.runtime.Composable
import panelentry.PanelEntry
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the form the debug screens call it: a top bar of [appBarType] under [title] whose
 * back action is [onBackClick], [dataContentAlignment] above the [content], and [snackbarHost].
 */
@Composable
fun FullPanel(
    title: String?,
    onBackClick: PanelEntry,
    snackbarHost: @Composable () -> Unit,
    appBarType: TopBarType,
    dataContentAlignment: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    FullPanel(
        topBarType = appBarType,
        title = title,
        backHandlerState = BackHandlerState(onClick = onBackClick.onClick),
        snackbarHost = snackbarHost,
        header = dataContentAlignment,
        content = content,
    )
}
