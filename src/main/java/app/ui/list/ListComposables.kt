package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.hood.ui.ListItem

/** How a list looks: its [header] (none when null) and whether a tapped row is drawn slightly smaller. */
data class ListConfig(val header: String? = null, val scaleOnClick: Boolean = false)

/**
 * A list of selectable rows: each [items] row (its icon, text and subtitle, marked when selected)
 * reports its id (its text where it has none) to [onItemClick]; with [showAddButton] an add button
 * follows the rows and runs [onAddClick]; with [scrollEnabled] the list scrolls.
 */
@Composable
fun ListComposables(
    items: List<ListItem>,
    config: ListConfig = ListConfig(),
    showAddButton: Boolean = false,
    scrollEnabled: Boolean = false,
    onItemClick: (String) -> Unit,
    onAddClick: () -> Unit = {},
) {
    val modifier = if (scrollEnabled) Modifier.fillMaxWidth().verticalScroll(rememberScrollState()) else Modifier.fillMaxWidth()
    Column(modifier) {
        config.header?.let { Text(it, modifier = Modifier.padding(16.dp)) }
        items.forEach { item ->
            val id = item.id.ifEmpty { item.text }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (config.scaleOnClick && item.selected) Modifier.scale(0.98f) else Modifier)
                    .clickable(enabled = item.enabled) { onItemClick(id) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                item.leadingIcon?.let { Icon(painter = painterResource(it), contentDescription = null) }
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(item.text)
                    item.subtitle?.let { Text(it) }
                }
                RadioButton(selected = item.selected, onClick = { onItemClick(id) }, enabled = item.enabled)
            }
        }
        if (showAddButton) {
            IconButton(onClick = onAddClick, modifier = Modifier.padding(horizontal = 8.dp)) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }
    }
}
