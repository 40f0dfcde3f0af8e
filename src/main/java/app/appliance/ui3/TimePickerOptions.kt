package app.appliance.ui3

import android.app.TimePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * What a time selector does when tapped: it opens the system time picker in [context] at [time]
 * ("HH:mm:ss"; the current time when empty or unreadable), in the 24-hour form when [is24Hour],
 * and hands the chosen time to [onTimeSet] in the same form. [showSnackbar] says whether the
 * selector's screen reports the change.
 */
class TimePickerOptions(
    val context: Context,
    val time: String,
    val is24Hour: Boolean,
    val showSnackbar: Boolean,
    val onTimeSet: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val parts = time.split(":").mapNotNull { it.trim().toIntOrNull() }
        val now = Calendar.getInstance()
        val hour = parts.getOrNull(0)?.takeIf { it in 0..23 } ?: now.get(Calendar.HOUR_OF_DAY)
        val minute = parts.getOrNull(1)?.takeIf { it in 0..59 } ?: now.get(Calendar.MINUTE)
        TimePickerDialog(
            context,
            { _, chosenHour, chosenMinute -> onTimeSet(String.format("%02d:%02d:00", chosenHour, chosenMinute)) },
            hour,
            minute,
            is24Hour,
        ).show()
    }
}
