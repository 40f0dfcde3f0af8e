package app.scheduler.info

import co.HourOption
import co.MinuteOption
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed

// The care scheduler's state changes (CareSchedulerViewModel's setState actions).

/** The hour wheel moved: the new hour, its period and minute, the labels and the periods the hour offers. */
internal class ScheduleStartAction(
    private val picker: ViewMapperDoubleWheelPickerTimed,
    private val selectedIndex: Int,
    private val hour: HourOption,
    private val period: String?,
    private val periodIndex: Int,
    private val labels: Pair<String, String>,
    private val hourIndex: Int,
    private val minute: MinuteOption,
    private val minuteIndex: Int,
    private val periods: List<String>,
) : (CareSchedulerState) -> CareSchedulerState {
    override fun invoke(state: CareSchedulerState): CareSchedulerState =
        state.copy(
            viewMapper = picker,
            selectedIndex = selectedIndex,
            selectedHour = hour,
            selectedHourIndex = hourIndex,
            selectedPeriod = period,
            selectedPeriodIndex = periodIndex,
            startTimeLabel = labels.first,
            endTimeLabel = labels.second,
            selectedMinute = minute,
            selectedMinuteIndex = minuteIndex,
            periods = periods,
        )
}

/** The period wheel moved: the hour kept in the new period (or the default), its minute, the period's hours and the labels. */
internal class SelectedTimeAction(
    private val picker: ViewMapperDoubleWheelPickerTimed,
    private val selectedIndex: Int,
    private val hour: HourOption,
    private val labels: Pair<String, String>,
    private val periodHours: List<HourOption>?,
    private val hourIndex: Int,
    private val minute: MinuteOption,
    private val minuteIndex: Int,
    private val period: String?,
    private val periodIndex: Int,
) : (CareSchedulerState) -> CareSchedulerState {
    override fun invoke(state: CareSchedulerState): CareSchedulerState =
        state.copy(
            viewMapper = picker,
            selectedIndex = selectedIndex,
            selectedHour = hour,
            selectedHourIndex = hourIndex,
            hours = periodHours ?: state.hours,
            selectedMinute = minute,
            selectedMinuteIndex = minuteIndex,
            selectedPeriod = period,
            selectedPeriodIndex = periodIndex,
            startTimeLabel = labels.first,
            endTimeLabel = labels.second,
        )
}

/** The end time was too far ahead: the selection moves to the latest end time and the snackbar says so. */
internal class EndTimeAction(
    private val picker: ViewMapperDoubleWheelPickerTimed,
    private val selectedIndex: Int,
    private val periodIndex: Int,
    private val lastHour: Pair<Int, HourOption>,
    private val latestMinute: Pair<Int, MinuteOption>,
    private val labels: Pair<String, String>,
    private val periodHours: List<HourOption>?,
    private val period: String?,
    private val icon: Any?,
    private val message: String,
    private val actionLabel: String,
) : (CareSchedulerState) -> CareSchedulerState {
    override fun invoke(state: CareSchedulerState): CareSchedulerState =
        state.copy(
            viewMapper = picker,
            selectedIndex = selectedIndex,
            selectedPeriodIndex = periodIndex,
            selectedPeriod = period,
            selectedHourIndex = lastHour.first,
            selectedHour = lastHour.second,
            selectedMinuteIndex = latestMinute.first,
            selectedMinute = latestMinute.second,
            hours = periodHours ?: state.hours,
            startTimeLabel = labels.first,
            endTimeLabel = labels.second,
            snackbarIcon = icon,
            snackbarMessage = message,
            snackbarActionLabel = actionLabel,
        )
}

/** Orders hours by the hour of the day ([kind] 0: earliest first). */
internal class HourOptionComparator(private val kind: Int) : Comparator<HourOption> {
    override fun compare(a: HourOption, b: HourOption): Int = a.get24HourValue().compareTo(b.get24HourValue())
}
