package app.settings.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model.CalneTec

/**
 * The list section of a shape container page: one row per entry of [entries] (shown as text) for
 * the [appliance], in the error colour where [linedColor] is set, with a divider between rows.
 */
@Composable
fun ListBody(entries: List<*>, appliance: CalneTec, linedColor: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        entries.forEachIndexed { index, entry ->
            if (index > 0) HorizontalDivider()
            Text(
                text = entry?.toString() ?: appliance.modelName,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                color = if (linedColor) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
