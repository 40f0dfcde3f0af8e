package app.ui5

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.LocalDateTime

/**
 * A row that shows [dateTime] (its date as [timeFormatter] writes it, and its time unless
 * [allDay]) and, on a tap, lets the user pick a new date and then (unless [allDay]) a new time;
 * the pick goes to [onDateTimeSet]. No file describes its layout: the plainest form its caller
 * (app.ui10.ScreensKt's holiday task screen) allows.
 */
@Composable
fun DateTimeSelector(
    modifier: Modifier,
    labels: LabelResolver,
    timeFormatter: TimeFormatter,
    dateTime: LocalDateTime,
    allDay: Boolean,
    onDateTimeSet: (java.time.LocalDateTime) -> Unit,
) {
    val context = LocalContext.current
    val date = timeFormatter.formatLocalizedDate(dateTime, FormatStyle.MEDIUM, null)
    val time = "%02d:%02d".format(dateTime.hour, dateTime.minute)
    Row(
        modifier = modifier.fillMaxWidth().clickable {
            DatePickerDialog(
                context,
                { _, year, month, day ->
                    if (allDay) {
                        onDateTimeSet(java.time.LocalDateTime.of(year, month + 1, day, 0, 0))
                    } else {
                        TimePickerDialog(
                            context,
                            { _, hour, minute -> onDateTimeSet(java.time.LocalDateTime.of(year, month + 1, day, hour, minute)) },
                            dateTime.hour,
                            dateTime.minute,
                            true,
                        ).show()
                    }
                },
                dateTime.year,
                dateTime.monthNumber - 1,
                dateTime.dayOfMonth,
            ).show()
        }.padding(vertical = 8.dp),
    ) {
        Text(if (allDay) date else "$date $time")
    }
}

/** Opens the cleaning route [route] (the screen a newly saved task leads to), once on the back stack. */
fun NavController.cleaningRoute(route: String) {
    navigate(route) { launchSingleTop = true }
}
