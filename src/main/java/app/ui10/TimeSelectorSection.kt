@file:JvmName("TimeSelectorSection")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDateTime
import timeselector.TimeSelectorCallback

/**
 * A time span to choose (app/device/ui/ClimateContentLambda.java, variant 4): its [title] and [subtitle], then
 * its [start] and [end] times (24-hour or 12-hour as [is24Hour] says); a tap on a time hands it to
 * [onTimeSelected] while [isEnabled]. The [callback] has no members to call.
 */
@Composable
fun timeSelector(
    modifier: Modifier,
    isEnabled: Boolean,
    title: String,
    subtitle: String,
    is24Hour: Boolean,
    start: LocalDateTime?,
    end: LocalDateTime?,
    onTimeSelected: (LocalDateTime) -> Unit,
    callback: TimeSelectorCallback?,
) {
    Column(modifier.padding(8.dp)) {
        Text(title)
        Text(subtitle)
        listOfNotNull(start, end).forEach { time ->
            Text(timeText(time, is24Hour), Modifier.clickable(enabled = isEnabled) { onTimeSelected(time) }.padding(8.dp))
        }
    }
}

private fun timeText(time: LocalDateTime, is24Hour: Boolean): String =
    if (is24Hour) "%02d:%02d".format(time.hour, time.minute)
    else "%d:%02d %s".format((time.hour + 11) % 12 + 1, time.minute, if (time.hour < 12) "AM" else "PM")
