/*
 * Turns a picked hour and minute into one of two callbacks, chosen by type: a date-time carrying
 * the new time, or a formatted time string.
 */
package app.di.lambdas

import android.app.TimePickerDialog
import android.widget.TimePicker
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.toJavaLocalDateTime
import app.handlers.DateTimeHandler
import callbacks.CallbackAdapter
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class TimeSetListener(
    val type: Int,
    val onSelected: Function1<*, *>,
    val source: Any
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker?, hour: Int, minute: Int) {
        // With type 0, source must be a date-time and onSelected a DateTimeHandler. The date is
        // kept and the time replaced, dropping seconds: 09:30:15 becomes 14:05:00 when 14:05 is
        // picked.
        if (type == 0) {
            val src = source as DateTimeValue
            val base = src.toJavaLocalDateTime()
            val value = DateTimeValue(base.year, base.monthValue, base.dayOfMonth, hour, minute)
            (onSelected as DateTimeHandler).invoke(value)
        } else {
            // Otherwise source must be a DateTimeFormatter, and the formatted time goes to a
            // CallbackAdapter.
            val time = LocalTime.of(hour, minute)
            val currentTime = (source as DateTimeFormatter).format(time)
            (onSelected as CallbackAdapter).invoke(currentTime)
        }
    }
}
