package app.ui10

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.time.codec.TimeValue
import java.time.LocalTime

/**
 * The inside of a time selector: [label] over [formattedTime]; a tap opens the system time picker
 * (24-hour when [is24Hour]) at [time] (now when null) and hands the chosen time to [onTimeSet].
 */
@Composable
fun TimeSelectorContent(
    is24Hour: Boolean,
    formattedTime: String,
    label: String,
    context: Context,
    time: TimeValue?,
    onTimeSet: (LocalTime) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                val start = time?.localTime ?: LocalTime.now()
                TimePickerDialog(
                    context,
                    { _, hour, minute -> onTimeSet(LocalTime.of(hour, minute)) },
                    start.hour,
                    start.minute,
                    is24Hour,
                ).show()
            }
            .padding(16.dp),
    ) {
        Text(text = label, style = MaterialTheme.typography.bodySmall)
        Text(text = formattedTime, style = MaterialTheme.typography.bodyLarge)
    }
}
