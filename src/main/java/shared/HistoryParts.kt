/*
 * Holds small pieces of the history screens: a check of whether an appliance model can be used
 * now, an empty-state card and a plain list of items. isActiveAppliance gives false for any model
 * that is not an Appliance, whatever its state. The composables only lay out what they are given,
 * and taps run each item's own onClick.
 */
package shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.appliance13.ApplianceModel
import app.ui.widgets.HorizontalListItemData
import emptystate.EmptyCardContent

/** Whether the appliance can be used now: an appliance that is active and connected. */
fun isActiveAppliance(appliance: ApplianceModel): Boolean =
    (appliance as? Appliance)?.let { it.isActive && it.connectionState == ConnectionState.Connected } ?: false

/** An empty-state card with the [content]'s title and body. */
@Composable
fun EmptyState(modifier: Modifier = Modifier, content: EmptyCardContent) {
    Card(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // With a null title the card shows just the body, still padded and spaced 8 dp.
            content.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            Text(content.body, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A list of [items]: each its text over its descriptions, tapped to run its click. */
@Composable
fun ItemList(modifier: Modifier = Modifier, items: List<HorizontalListItemData>) {
    Column(modifier = modifier.fillMaxWidth()) {
        items.forEach { item ->
            val click = item.onClick
            // A row without an onClick gets no clickable modifier, so it does not react to taps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(if (click != null) Modifier.clickable { click() } else Modifier)
                    .padding(vertical = 12.dp),
            ) {
                // A null text shows as an empty line instead of being left out.
                Text(item.text.orEmpty(), style = MaterialTheme.typography.bodyLarge)
                // Null descriptions give no lines, and empty strings are dropped so they add no
                // blank lines.
                item.descriptions.orEmpty().filter { it.isNotEmpty() }.forEach {
                    Text(it, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
