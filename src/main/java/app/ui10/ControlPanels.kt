package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One switch of a control card: on when [isChecked], usable when [isEnabled]; a change calls [onAction]. */
class PanelToggle(val isChecked: Boolean, val isEnabled: Boolean, val onAction: (Boolean) -> Unit)

/** The items of a control card with one switch. */
fun createPanel(isChecked: Boolean, isEnabled: Boolean, onAction: (Boolean) -> Unit): List<PanelToggle> =
    listOf(PanelToggle(isChecked, isEnabled, onAction))

/** A control card: [title], an optional [subtitle], and the switches of [items] beside them. */
@Composable
fun ControlCard(title: String, subtitle: String? = null, items: List<PanelToggle>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, style = MaterialTheme.typography.bodyMedium)
            }
        }
        items.forEach { item ->
            Switch(checked = item.isChecked, enabled = item.isEnabled, onCheckedChange = item.onAction)
        }
    }
}
