package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] under the parameter names its step-screen callers give: the back action
 * [backAction] (which also takes the system back) and the background of [mode].
 */
@Composable
fun FullPanel(
    isScrollable: Boolean,
    topBarType: TopBarType,
    title: String?,
    backAction: ActionHandler,
    insets: InsetsProvider,
    mode: PowerModeSetting,
    header: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = isScrollable,
        topBarType = topBarType,
        title = title,
        backHandlerState = BackHandlerState(onClick = backAction.onClick, contentDescription = backAction.contentDescription),
        powerMode = mode,
        insets = insets,
        header = header,
        content = content,
    )
}
