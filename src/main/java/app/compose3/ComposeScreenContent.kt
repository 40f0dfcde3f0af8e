package app.compose3

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.actions.ClickAction
import app.connectivity2.LabelResolver
import app.drying.sync.DorreVoViewState

/**
 * The action button of the drying sync section: sends the drying settings to the dryer through
 * [action]; it can be pressed once the state allows sending and no command is under way.
 */
@Composable
fun ComposeScreenContent(
    screenState: State<DorreVoViewState?>,
    labelResolver: LabelResolver,
    action: ClickAction,
) {
    val state = screenState.value
    Button(
        onClick = action,
        enabled = state != null && state.canSendDorreVo && !state.commandToDryerProgress,
    ) {
        Text(labelResolver.text("DorreVo_Title"))
    }
}
