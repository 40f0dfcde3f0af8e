package app.di.lambdas

import android.app.DatePickerDialog
import android.widget.DatePicker
import kotlinx.datetime.LocalDateTime

/**
 * The date picker's listener, by [kind]. Kind 0: the picked day at the time of day of [initial]
 * goes to [onSelected] (the picker's months count from zero, so one is added back).
 */
class DateSelectionListener(
    val initial: LocalDateTime,
    val onSelected: (Any?) -> Any?,
    val kind: Int,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        when (kind) {
            0 -> onSelected(
                LocalDateTime(year, month + 1, dayOfMonth, initial.hour, initial.minute, initial.second, initial.nanosecond),
            )
        }
    }
}
