package app.timeactions

import android.content.Context
import app.timepicker.TimePickerController

/** The time row ([kind] 11): opens [controller]'s picker; the time goes to [onTimeSet]. */
class TimePickAction(
    private val context: Context,
    private val controller: TimePickerController,
    private val onTimeSet: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = controller.show(context, onTimeSet)
}
