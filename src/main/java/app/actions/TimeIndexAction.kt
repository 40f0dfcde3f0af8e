package app.actions

import app.scheduler.info.CareSchedulerState
import co.MinuteOption
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed

/**
 * The care scheduler's minute wheel moved: [minute] at [minuteIndex] is selected, the picker's
 * time is at [selectedIndex] and the start and end [labels] follow.
 */
class TimeIndexAction(
    private val picker: ViewMapperDoubleWheelPickerTimed,
    private val selectedIndex: Int,
    private val labels: Pair<String, String>,
    private val minute: MinuteOption,
    private val minuteIndex: Int,
) : (CareSchedulerState) -> CareSchedulerState {
    override fun invoke(state: CareSchedulerState): CareSchedulerState =
        state.copy(
            viewMapper = picker,
            selectedIndex = selectedIndex,
            startTimeLabel = labels.first,
            endTimeLabel = labels.second,
            selectedMinute = minute,
            selectedMinuteIndex = minuteIndex,
        )
}
