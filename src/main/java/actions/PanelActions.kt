package actions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/** A label and what choosing it does: one action of a panel's top bar. */
class PanelAction(val label: String, val onClick: () -> Unit)

/** The actions a panel's top bar offers; the screen adds and removes them while it runs. */
class ActionsState {
    val actions: SnapshotStateList<PanelAction> = mutableStateListOf()
}

/** An actions state that lives as long as the screen. */
@Composable
fun rememberActionsState(): ActionsState = remember { ActionsState() }

/** The top bar's actions of [state], one text button each. */
@Composable
fun PanelActions(state: ActionsState) {
    Row {
        state.actions.forEach { action ->
            TextButton(onClick = action.onClick) { Text(action.label) }
        }
    }
}
