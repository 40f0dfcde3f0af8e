package app.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import kotlinx.datetime.LocalDateTime

/**
 * Hands the date the user picked to [onDateSelected], at the time of day of [selected] (the
 * dialog's months are zero-based). [kind] 1: the date picker of app.about.OdorScreenAction.
 */
class DateSetListener(
    private val selected: LocalDateTime,
    private val onDateSelected: (Any?) -> Any?,
    val kind: Int,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        onDateSelected(LocalDateTime(year, month + 1, dayOfMonth, selected.hour, selected.minute, selected.second, selected.nanosecond))
    }
}
