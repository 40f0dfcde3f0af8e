/*
 * Shows a purifier's PM2.5 reading in a full-width bar, and each tap flips the caller-owned
 * sensorGraph flag. While that flag is true, the bar also lists the purifier's other readings
 * under the PM2.5 row. Every row is built by ReadingRow.
 */
package app.sensorgraph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.getString
import wellbeing.SensorType
import wellbeing.SensorValue
import wellbeing.WellbeingPurifierA5A7

/**
 * The bottom bar of an A5/A7 purifier's expanded view (caldatia.PurifierExpandedView): the PM2.5
 * reading of [purifier]; a tap opens or closes [sensorGraph], which lists every reading the
 * purifier reports. [viewModel] is the screen's store; the bar only reads the purifier.
 */
@Composable
fun SensorGraphBar(purifier: WellbeingPurifierA5A7, viewModel: ActionViewModel, sensorGraph: MutableState<Boolean>) {
    // Only the first PM2.5 reading is used as the headline; with none, the bar has no headline
    // row.
    val pm25 = purifier.sensorValues.firstOrNull { it.type == SensorType.PM2_5 }
    Surface(tonalElevation = 2.dp, modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the padded area responds to taps too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { sensorGraph.value = !sensorGraph.value }
                .testTag("WellA5A7ExpandedView sensor graph bar")
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (pm25 != null) ReadingRow(pm25, MaterialTheme.typography.titleSmall)
            if (sensorGraph.value) {
                // Every PM2.5 reading is filtered out here, so the headline value is not listed
                // twice.
                purifier.sensorValues.filter { it.type != SensorType.PM2_5 }.forEach { ReadingRow(it, MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}

@Composable
private fun ReadingRow(reading: SensorValue, style: androidx.compose.ui.text.TextStyle) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(getString(reading.type.label), style = style)
        // "%.0f" rounds to a whole number, so 12.6 shows as "13"; a null value shows "-".
        Text(reading.value?.let { "%.0f".format(it) } ?: "-", style = style)
    }
}
