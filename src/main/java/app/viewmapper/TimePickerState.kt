package app.viewmapper

import app.scheduling.ScheduleOptions
import co.DayOption
import co.HourOption
import options.ApplianceSelectOption

/**
 * The state of a start/end time picker of the option list: its texts, whether it can be changed,
 * the option it sets, the days and hours offered and the chosen day and hour (with their
 * positions), the confirm button's label and extra values.
 */
data class TimePickerState(
    val title: String,
    val description: String,
    val enabled: Boolean,
    val option: ApplianceSelectOption,
    val scheduleOptions: ScheduleOptions,
    val day: DayOption,
    val dayIndex: Int,
    val hour: HourOption,
    val hourIndex: Int,
    val buttonLabel: String?,
    val extras: Map<Any, Any>,
)
