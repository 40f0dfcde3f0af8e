package app.timepicker

import android.app.TimePickerDialog
import android.content.Context

/** Shows the time picker; the time picked goes to the callback as minutes after midnight. */
class TimePickerController {
    fun show(context: Context, onTimeSet: (Any?) -> Unit) {
        TimePickerDialog(context, { _, hour, minute -> onTimeSet(hour * 60 + minute) }, 0, 0, true).show()
    }
}
