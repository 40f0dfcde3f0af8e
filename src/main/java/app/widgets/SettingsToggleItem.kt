/*
 * Draws a settings row: a title filling the free width and a switch at its end, on a surface or
 * background colour picked by the colour role.
 */
package app.widgets

import androidx.compose.foundation.background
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
import app.listitem.SwitchTrailing

/** A settings row: [title] and, at its end, the switch [trailing], on the [background] colour role. */
@Composable
fun SettingsToggleItem(
    modifier: Modifier = Modifier,
    title: String,
    background: app.progress.MaterialTheme = app.progress.MaterialTheme.OnSurface,
    trailing: SwitchTrailing,
) {
    val color = when (background) {
        app.progress.MaterialTheme.OnSurface -> MaterialTheme.colorScheme.surface
        app.progress.MaterialTheme.OnBackground -> MaterialTheme.colorScheme.background
    }
    Row(modifier.fillMaxWidth().background(color).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the title take the width the switch leaves, which keeps the switch at
        // the row's end.
        Text(title, Modifier.weight(1f))
        // The checked state and callback come from trailing; the row holds no state, so the caller
        // must update checked.
        Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange, enabled = trailing.enabled)
    }
}
