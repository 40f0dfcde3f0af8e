package app.scheduler.info

import co.HourOption
import co.MinuteOption
import com.ixretra.oneapp.care.appliance.model.viewmapper.ViewMapperDoubleWheelPickerTimed

/**
 * The care scheduler's time picker state: the picker ([viewMapper], null until loaded), the hours,
 * minutes and periods on its wheels with the ones selected, the start and end labels, and the
 * snackbar shown when an end time was moved.
 */
data class CareSchedulerState(
    val selectedIndex: Int,
    val viewMapper: ViewMapperDoubleWheelPickerTimed?,
    val status: SchedulerStatus,
    val hours: List<HourOption>,
    val selectedHour: HourOption,
    val selectedHourIndex: Int,
    val minutes: List<MinuteOption>,
    val selectedMinute: MinuteOption,
    val selectedMinuteIndex: Int,
    val periods: List<String>,
    val selectedPeriod: String?,
    val selectedPeriodIndex: Int,
    val startTimeLabel: String,
    val endTimeLabel: String,
    val title: String,
    val subtitle: String,
    val startTimeTitle: String,
    val endTimeTitle: String,
    val isUpdating: Boolean,
    val hourWheelLabel: String,
    val minuteWheelLabel: String,
    val periodWheelLabel: String,
    val durationLabel: String,
    val buttonLabel: String,
    val infoText: String,
    val isEnabled: Boolean,
    val snackbarIcon: Any?,
    val snackbarMessage: String,
    val snackbarActionLabel: String,
)
