package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState

/**
 * [FullPanel] in the form the zone name screen calls it: titled [title], with the back action
 * [navigationContent] (which also takes the system back), [topBarActions] as its snackbar host,
 * drawn in the colors of [powerMode].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    title: String?,
    navigationContent: BackHandlerState,
    topBarActions: @Composable () -> Unit,
    powerMode: PowerModeSetting,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        title = title,
        backHandlerState = navigationContent,
        snackbarHost = topBarActions,
        powerMode = powerMode,
        content = content,
    )
}
