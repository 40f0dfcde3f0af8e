/*
 * Lays out one task setting as a padded row, with the title and status stacked at the start and a
 * trailing switch. The switch is driven only by the caller's SwitchState (checked, enabled and
 * change callback), so the row keeps no state of its own. Switch is the row type's only value.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import switches.SwitchState

/** How a task's setting row is laid out. */
enum class TaskSettingRowType { Switch }

/** A task's setting row: its [title], its [status] and the [switch] that changes it. */
@Composable
fun TaskSettingRow(modifier: Modifier, title: String, status: String, rowType: TaskSettingRowType, switch: SwitchState) {
    Row(modifier = modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the texts all width the switch leaves, pushing the switch to the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            Text(text = status, style = MaterialTheme.typography.bodyMedium)
        }
        if (rowType == TaskSettingRowType.Switch) {
            // The switch moves only when the caller updates switch.checked from onCheckedChange.
            Switch(checked = switch.checked, onCheckedChange = switch.onCheckedChange, enabled = switch.enabled)
        }
    }
}
