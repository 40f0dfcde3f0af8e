package picker

import co.DeviceModel
import co.HourOption
import co.MinuteOption

/**
 * What an hours-and-minutes duration picker works from: its [table] of hours, each with the minute
 * options that go with it (they depend on the hour, so they are looked up again on each pick), and
 * the duration the picker reports for a total number of minutes (see
 * app.ui.widgets.ReorderOrTimeCallback, kind 1, for the minute column and
 * app.coroutine7.TimeSelectionHandler, variant 0, for the hour column).
 */
interface DurationPickerModel {

    /** The hours the picker offers, each with the minutes that may go with it. */
    val table: DeviceModel

    /** The duration the picker reports when [totalMinutes] minutes are picked in all. */
    fun durationFor(totalMinutes: Int): Int?

    /** The hour column's options, by position. */
    val hourOptions: HourOptions get() = HourOptions(table)

    /** Each hour with the minute options that go with it. */
    val optionsByHour: Map<HourOption, List<MinuteOption>> get() = table.items

    /** The minute options that go with [hours]. */
    fun minuteOptionsFor(hours: HourOption): List<MinuteOption> = table.getMinutesForHour(hours)

    /** The minute option at [index] of those that go with [hours]. */
    fun minuteOptionFor(hours: HourOption, index: Int): MinuteOption = table.getMinuteOption(hours, index)

    /** The minute option at [index] of those that go with [hours] (as [minuteOptionFor]). */
    fun minutesFor(hours: HourOption, index: Int): MinuteOption = minuteOptionFor(hours, index)

    /** The value the picker reports when [totalMinutes] minutes are picked in all (as [durationFor]). */
    fun resultFor(totalMinutes: Int): Any? = durationFor(totalMinutes)
}

/** The hour options of a duration picker's [table], looked up by their position in the hour column. */
class HourOptions(private val table: DeviceModel) {
    /** The hour option at [index]; a default option when there is none there. */
    fun optionAt(index: Int): HourOption = table.getHourAt(index)
}
