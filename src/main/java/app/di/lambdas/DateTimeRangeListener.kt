package app.di.lambdas

import kotlinx.datetime.LocalDateTime as DateTimeValue
import androidx.compose.runtime.MutableState

class DateTimeRangeListener(
    val onRangeSelected: Function1<DateTimePickerData, Unit>,
    val startDate: MutableState<DateTimeValue?>,
    val endDate: MutableState<DateTimeValue?>,
    val type: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selectedDateTime = p1 as DateTimeValue
        val isAllDay = p2 as Boolean
        // type 0 sets the start and moves the end forward when it would come before the start, so
        // the range never inverts.
        if (type == 0) {
            startDate.value = selectedDateTime
            if (selectedDateTime > endDate.value as DateTimeValue) {
                endDate.value = selectedDateTime
            }
            onRangeSelected.invoke(DateTimePickerData(selectedDateTime, endDate.value as DateTimeValue, isAllDay))
        } else {
            // The other type writes the selection into endDate and reports it as the end; a
            // stored start later than it is pulled back to it, keeping start <= end. The first
            // branch assumes endDate already holds a value; this one assumes startDate does.
            endDate.value = selectedDateTime
            if (selectedDateTime < startDate.value as DateTimeValue) {
                startDate.value = selectedDateTime
            }
            onRangeSelected.invoke(DateTimePickerData(startDate.value as DateTimeValue, selectedDateTime, isAllDay))
        }
        return Unit
    }
}
