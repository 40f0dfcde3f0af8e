package app.ui11

import co.HourOption

/** The time picker's options, as the time editors name them. */
object TimeItemUi {
    /** The picker option of [hours] hours. */
    fun hourOption(hours: Long): HourOption = timeutils.hourItem(hours.toInt())
}
