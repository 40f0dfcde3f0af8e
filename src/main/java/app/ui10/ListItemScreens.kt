@file:JvmName("ListItemScreens")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.timer.TimerState
import wellbeing.ListItemState

/**
 * An appliance's list row (app/country/select/ComposeCallBridge.java, kind 6): its name and [subtitle]; a tap runs
 * [onClick], the trailing button [onTrailingClick], both while [isEnabled].
 */
@Composable
fun ListItemRow(
    modifier: Modifier,
    item: ListItemState,
    isEnabled: Boolean,
    subtitle: String,
    onClick: () -> Unit,
    onTrailingClick: () -> Unit,
) {
    Row(modifier.fillMaxWidth().clickable(enabled = isEnabled, onClick = onClick).padding(8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(item.name)
            Text(subtitle)
        }
        TextButton(onClick = onTrailingClick, enabled = isEnabled) { Text("›") }
    }
}

/**
 * A timer row (app/country/select/ComposeCallBridge.java, kind 7): its [title], a switch showing whether the
 * [timer] runs (a change runs [onToggle]) and its [durations], a tap on each handing it to [onDurationSelected]
 * while [isEnabled].
 */
@Composable
fun TimerItemRow(
    isEnabled: Boolean,
    timer: TimerState,
    title: String,
    durations: List<*>,
    onToggle: () -> Unit,
    onDurationSelected: (Any?) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(title, Modifier.weight(1f))
            Switch(checked = timer.isRunning, onCheckedChange = { onToggle() }, enabled = isEnabled)
        }
        durations.forEach { duration ->
            Text(duration.toString(), Modifier.clickable(enabled = isEnabled) { onDurationSelected(duration) }.padding(8.dp))
        }
    }
}
