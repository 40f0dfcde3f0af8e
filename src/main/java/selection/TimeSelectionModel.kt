package selection

import co.HourOption
import co.HoursAndMinutesImpl
import co.MinuteOption
import appliance.ApplianceSelectOption

/**
 * The hour-and-minute picker of a duration option: its label, the option it edits, the grouped
 * hours and minutes it offers ([table]), the hour and minute chosen now with their indexes, the
 * text of the chosen value, and per hour (named by its duration text) the minute labels shown.
 */
data class TimeSelectionModel(
    val title: String,
    val description: String?,
    val isSelected: Boolean,
    val option: ApplianceSelectOption,
    val table: HoursAndMinutesImpl,
    val hourOption: HourOption,
    val hourIndex: Int,
    val minuteOption: MinuteOption,
    val minuteIndex: Int,
    val selectedValue: String,
    val minuteLabels: Map<HourOption, List<String>>,
) {
    /** The label's description, under the name the option lists read it by. */
    val subtitle: String?
        get() = description

    /** The label's description, under the name the dryer's option groups read it by. */
    val summary: String?
        get() = description
}
