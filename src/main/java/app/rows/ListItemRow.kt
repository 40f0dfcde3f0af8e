/*
 * Draws a titled row ending in a switch whose checked state, callback and enabled flag come from
 * the trailing value; the row keeps no state.
 */
package app.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listitem.SwitchTrailing

/** A list row: the title, then the trailing switch at the end. */
@Composable
fun ListItemRow(
    modifier: Modifier = Modifier,
    title: String,
    trailing: SwitchTrailing,
) {
    Row(modifier = modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight gives the title all width the switch leaves, pinning the switch to the end.
        Text(text = title, modifier = Modifier.weight(1f))
        Switch(
            checked = trailing.checked,
            onCheckedChange = trailing.onCheckedChange,
            enabled = trailing.enabled,
        )
    }
}
