package app.fan.timer

import app.fan.control.DeviceState
import app.fan.control.FanViewModel
import app.fan.model.FanAppliance
import app.pickers.DurationOptions

/**
 * Puts the timer choices of [appliance] into the fan timer screen's state: the minute labels of the
 * chosen hours, and the chosen hours and minutes kept where the new choices still offer them (else
 * the first choice). Loading ends.
 */
class TimerOptionsUpdate(
    val viewModel: FanViewModel,
    val appliance: FanAppliance,
    val hourValues: List<Int>,
    val hourLabels: List<String>,
    val minuteValues: List<Int>,
    val minuteLabels: List<String>,
    val options: DurationOptions,
) : (DeviceState) -> DeviceState {

    override fun invoke(state: DeviceState): DeviceState {
        val hours = if (state.hours in hourValues) state.hours else hourValues.firstOrNull() ?: 0
        val minutesOfHours = options.minutesFor(hours)
        val minutes = if (state.minutes in minutesOfHours) state.minutes else minutesOfHours.firstOrNull() ?: 0
        return state.copy(hours = hours, minutes = minutes, minuteLabels = minuteLabels, isLoading = false)
    }
}
