package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting
import topbar.ActionHandler

/**
 * A scrolling panel in the power mode [primaryButtonIcon] whose top bar's action is
 * [primaryButtonActionHandler], with [header] above its [content] (the account linking card's
 * form, app/ui10/AccountLinking.kt).
 */
@Composable
fun Panel(
    primaryButtonActionHandler: ActionHandler,
    primaryButtonIcon: PowerModeSetting,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
) {
    FullPanel(
        isScrollable = true,
        actionHandler = primaryButtonActionHandler,
        powerMode = primaryButtonIcon,
        header = header,
        content = content,
    )
}
