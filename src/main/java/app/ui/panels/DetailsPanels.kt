package app.ui.panels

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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceDetails
import app.connectivity2.LabelResolver
import app.format.ValueFormatter

/**
 * The details rows of an appliance under [title]: one row per item. Rows of an appliance whose
 * capabilities are not available are dimmed.
 */
@Composable
fun detailsList(
    items: List<String>,
    title: String,
    applianceType: ApplianceType?,
    count: Int,
    formatter: ValueFormatter,
    viewModel: ActionViewModel,
    isEditable: Boolean,
    isAvailable: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).alpha(if (isAvailable) 1f else 0.5f),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        items.forEach { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * The appliance's switch row: its remote-control state, switchable only while its capabilities
 * are available and it is online.
 */
@Composable
fun detailsToggles(
    item: ApplianceDetails,
    count: Int,
    formatter: ValueFormatter,
    viewModel: ActionViewModel,
    isAvailable: Boolean,
    isOnline: Boolean,
    isConnected: Boolean,
    labelResolver: LabelResolver,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.label ?: "", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(checked = item.isRemote, onCheckedChange = null, enabled = isAvailable && isOnline && isConnected)
    }
}

/** The appliance's identity rows: its name, model code and id. */
@Composable
fun detailsActions(
    item: ApplianceDetails,
    count: Int,
    formatter: ValueFormatter,
    viewModel: ActionViewModel,
    labelResolver: LabelResolver,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        listOfNotNull(item.label, item.modelCode, item.id).forEach {
            Text(it, style = MaterialTheme.typography.bodySmall)
        }
    }
}
