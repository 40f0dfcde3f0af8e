package app.scheduler.info

import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed

/**
 * Puts a newly built picker into the care scheduler's state: its wheels (hours of the default
 * hour's period, that hour's minutes, the periods), the default hour and its first minute as the
 * selection, their labels, and the status READY.
 */
internal class ScheduleUpdateHandler(
    private val viewModel: CareSchedulerViewModel
) : suspend (ViewMapperDoubleWheelPickerTimed) -> Unit {
    override suspend fun invoke(picker: ViewMapperDoubleWheelPickerTimed) {
        val hour = picker.config.defaultHour
        val period = hour.timeFormat
        val options = picker.options
        val minutes = options.minutesFor(hour)
        val minute = minutes.firstOrNull() ?: co.MinuteOption()
        val periods = options.periods().filterNotNull()
        val offset = viewModel.deviceConfig.status().clock().offset()
        val labels = viewModel.buildTimeLabels(hour, minute, period, offset, picker)
        viewModel.setState { state ->
            state.copy(
                selectedIndex = picker.selectedIndex(hour, minute, period),
                viewMapper = picker,
                status = SchedulerStatus.READY,
                hours = options.hoursFor(period) ?: options.allHours(),
                selectedHour = hour,
                selectedHourIndex = picker.config.defaultHourIndex,
                minutes = minutes,
                selectedMinute = minute,
                selectedMinuteIndex = 0,
                periods = periods,
                selectedPeriod = period,
                selectedPeriodIndex = periods.indexOf(period).coerceAtLeast(0),
                startTimeLabel = labels.first,
                endTimeLabel = labels.second,
            )
        }
    }
}
