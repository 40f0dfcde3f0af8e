/*
 * Lays out the schedule as two label-and-value rows, labels looked up by key through the injected
 * LabelResolver and values read from the view model's schedule state.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.scheduling.ScheduleViewModel
import org.koin.compose.koinInject

/** The schedule settings: the start and the end of the appliance's daily schedule ("-" where unset). */
@Composable
fun SettingsDCContent(viewModel: ScheduleViewModel) {
    // The resolver comes from Koin, so a LabelResolver must be registered there or composition
    // fails.
    val labelResolver = koinInject<LabelResolver>()
    // Collecting the state flow starts from its current value and recomposes both rows whenever a
    // new schedule is emitted.
    val schedule by viewModel.schedule.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the label the row's leftover width, which pushes the value to the
            // right end.
            Text(labelResolver.resolve(Keys.of("Schedule_Start")), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(schedule.start?.toString() ?: "-", style = MaterialTheme.typography.bodyLarge)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(labelResolver.resolve(Keys.of("Schedule_End")), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(schedule.end?.toString() ?: "-", style = MaterialTheme.typography.bodyLarge)
        }
    }
}
