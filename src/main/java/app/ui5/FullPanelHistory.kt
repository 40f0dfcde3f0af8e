package app.ui5

import androidx.compose.runtime.Composable
import app.display.mode.PowerModeSetting
import app.navigation.UiActionLambda
import topbar.ActionHandler
import topbar.BackHandlerState

/**
 * The full panel of a history record: [data] as its title, drawn in the power mode [actions],
 * with the back action [topBar], the top bar's action [onCycleClick] and the record's content
 * [buildPanel].
 */
@Composable
fun FullPanel(
    data: String?,
    actions: PowerModeSetting,
    topBar: BackHandlerState?,
    onCycleClick: () -> Any?,
    buildPanel: UiActionLambda,
) {
    FullPanel(
        isScrollable = true,
        title = data,
        backHandlerState = topBar,
        actionHandler = ActionHandler(onClick = { onCycleClick() }),
        powerMode = actions,
        content = buildPanel.content,
    )
}
