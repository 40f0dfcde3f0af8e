package app.navigation6

import appliance.oven.OvenCavity
import co.DeviceModel
import co.hourOptions
import co.minuteOptions
import delayedstart.DelayedStartViewModel
import wheelpicker.WheelPickerData

/**
 * The hour picker's callback of the delayed start screen ([kind] 1): the picked hour ([index], shown
 * as [label]) becomes the selection, the minutes offered for it replace the minute picker's, and
 * the start text follows the new delay.
 */
internal class LambdaDispatcher2(
    private val viewModel: DelayedStartViewModel,
    private val cavity: OvenCavity,
    private val model: DeviceModel,
    private val kind: Int,
) : (Int, String) -> Any? {

    override fun invoke(index: Int, label: String): Any? {
        val state = viewModel.currentViewState()
        val hoursItem = state.hours ?: return Unit
        viewModel.hourIndex = index
        val minutes = model.minuteOptions(model.hourOptions()[index])
        viewModel.minutes = minutes
        if (viewModel.minuteIndex !in minutes.indices) viewModel.minuteIndex = 0
        val minutesItem = state.minutes?.let { current ->
            current.copy(
                value = minutes.getOrNull(viewModel.minuteIndex)?.let { "%02d".format(it) }.orEmpty(),
                items = minutes.map { "%02d".format(it) },
            )
        }
        val delaySeconds = viewModel.getDelaySeconds()
        viewModel.viewState.value = state.copy(
            isStartTimeDifferent = cavity.startTime != delaySeconds,
            hours = hoursItem.copy(value = label),
            minutes = minutesItem,
            startAtText = viewModel.timeFormatter.formatStartDelay(delaySeconds, true),
        )
        return Unit
    }
}
