package sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.Localizer
import schedule.Schedule
import schedule.ScheduleOptions
import viewmodel.DeviceViewModel

/**
 * The schedule sheet: the [schedule] with its on switch ([onChange] gets the new value) and the
 * schedules of [options] to pick from ([onSelect] gets the one clicked).
 */
@Composable
fun ScheduleSheetContent(
    schedule: Schedule,
    enabled: Boolean,
    options: ScheduleOptions,
    viewModel: DeviceViewModel,
    onChange: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    localizer: Localizer,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text(schedule.label, Modifier.weight(1f))
            Switch(checked = schedule.enabled, onCheckedChange = { onChange(it) }, enabled = enabled)
        }
        options.options.forEach { option ->
            Text(option.label, Modifier.fillMaxWidth().clickable(enabled = enabled) { onSelect(option) }.padding(vertical = 12.dp))
        }
    }
}
