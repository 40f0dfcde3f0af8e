package pickers

import android.app.TimePickerDialog
import android.widget.TimePicker
import kotlinx.datetime.LocalTime
import time.TimeValue

/** Hands the time picked in a time picker dialog to [onTimeSet] as a [TimeValue]. */
class TimeSetListener(private val onTimeSet: (TimeValue) -> Unit) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        onTimeSet(TimeValue(LocalTime(hourOfDay, minute)))
    }
}
