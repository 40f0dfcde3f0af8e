/*
 * Draws one settings row: a title over a description, with a switch at the end that mirrors the
 * item's checked state and passes each change straight to the callback.
 */
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import items.SettingStatus
import items.ToggleSetting

/** A switch row: [title] over [description], the switch showing [item] and handing changes to [onValueChange] while it is enabled. */
@Composable
fun SettingItemContent(item: ToggleSetting, title: String, description: String, onValueChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all width the switch leaves, so long text wraps instead
        // of pushing the switch off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(title)
            Text(description)
        }
        // Any status other than Enabled greys the switch out and ignores taps.
        Switch(
            checked = item.checked,
            onCheckedChange = onValueChange,
            enabled = item.status == SettingStatus.Enabled,
        )
    }
}
