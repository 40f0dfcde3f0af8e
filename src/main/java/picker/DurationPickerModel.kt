package picker

import co.HourOption
import co.MinuteOption

/**
 * What an hours-and-minutes duration picker works from: the minute options that go with the hour
 * picked (they depend on it, so they are looked up again on each pick) and the value the picker
 * reports for a total number of minutes (see app.ui.widgets.ReorderOrTimeCallback, kind 1).
 */
interface DurationPickerModel {

    /** The minute option at [index] of those that go with [hours]. */
    fun minutesFor(hours: HourOption, index: Int): MinuteOption

    /** The value the picker reports when [totalMinutes] minutes are picked in all. */
    fun resultFor(totalMinutes: Int): Any?
}
