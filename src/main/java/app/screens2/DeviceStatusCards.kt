/*
 * Draws one appliance as a full-width Material card showing its name above its connection state;
 * tapping the card hands that appliance to the caller's callback.
 */
package app.screens2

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

/** The inside of DeviceStatusCard: the appliance's name and connection state; a tap hands it to [onAction]. */
@Composable
internal fun DeviceStatusCardContent(appliance: Appliance, onAction: (Any?) -> Unit) {
    // The click lambda captures this appliance, so onAction receives the same object the card
    // displays, not a copy or an id.
    Card(onClick = { onAction(appliance) }, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(appliance.name, style = MaterialTheme.typography.titleMedium)
            Text(appliance.connectionState.name, style = MaterialTheme.typography.bodySmall)
        }
    }
}
