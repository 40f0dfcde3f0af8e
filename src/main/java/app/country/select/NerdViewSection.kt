package app.country.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import wellbeing.SensorValue

/**
 * The detail ("nerd") view of one sensor of an appliance: the reading of [values] with its
 * description, or nothing when the appliance has no such sensor.
 */
@Composable
fun NerdViewSection(labelResolver: LabelResolver, values: SensorValue?, appliance: Any?) {
    if (values == null) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = values.value?.toString().orEmpty(), style = MaterialTheme.typography.displaySmall)
        values.descriptionKey?.let { Text(text = labelResolver.getString(it), style = MaterialTheme.typography.bodyMedium) }
        values.sourceKey?.let { Text(text = labelResolver.getString(it), style = MaterialTheme.typography.bodySmall) }
    }
}
