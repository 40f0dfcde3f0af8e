package app.ui5

import androidx.compose.runtime.Composable
import panelstyle.PanelStyle
import topbar.ActionHandler
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * The full panel under the parameter names that the care advisor's step screen
 * (app.kitchen.ApplianceScreens) gives: a top bar of [topBarType] titled
 * [topBarTitle] with the back button [topLeftButton] and the close button [topRightButton] (none
 * when null), the [offlineBanner] where the panel shows its messages, and [content] laid out as
 * [style] says. The back button and the system back hand [topLeftButton] to [onBackPressActions].
 */
@Composable
fun FullPanel(
    topBarType: TopBarType,
    topBarTitle: String,
    topRightButton: ActionHandler?,
    topLeftButton: BackHandlerState,
    offlineBanner: @Composable () -> Unit,
    style: PanelStyle,
    content: @Composable () -> Unit,
    onBackPressActions: (BackHandlerState) -> Unit,
) {
    FullPanel(
        isScrollable = style.scrollable,
        topBarType = topBarType,
        title = topBarTitle,
        backHandlerState = BackHandlerState(
            onClick = { onBackPressActions(topLeftButton) },
            contentDescription = topLeftButton.contentDescription,
            enabled = topLeftButton.enabled,
        ),
        actionHandler = topRightButton,
        snackbarHost = offlineBanner,
        content = content,
    )
}
