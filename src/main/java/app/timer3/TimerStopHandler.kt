/*
 * Saves the timer setting by dispatching a state event and turning the current hours and minutes
 * into one TARGET_DURATION command. A state collector is launched first, then the command runs
 * through the view model's command runner. A non-success result shows the error and stops. On
 * success the handler waits half a second and updates the action button from the timer state at
 * that moment.
 */
package app.timer3

import app.api.Keys
import app.appliance17.ControlCommand
import appliance.cooking.ui.FanControlEvent
import app.brightness.HoodSetting as ApplianceProperty
import app.support.ProbeResultSuccess
import app.payments.ops.ProgramStateMapper
import app.ui.button.ActionButtonUpdate
import app.timer3.execute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimerStopHandler(
    private val viewModel: TimerViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The compiled form's constructor: [completion] is the continuation it was built with (unused). */
    constructor(viewModel: TimerViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val startEvent = ProgramStateMapper(16)

        viewModel.dispatch(startEvent)

        val isTimerDisabled = viewModel.currentState().isTimerDisabled

        // Duration is sent in seconds; a disabled timer sends zero
        val durationSeconds = if (isTimerDisabled) {
            0
        } else {
            // For example, 1 hour and 30 minutes give 3600 + 1800 = 5400 seconds; the sum is taken
            // as a Long and narrowed to Int.
            val totalSeconds = (viewModel.currentState().hours.toLong() * 3600) + (viewModel.currentState().minutes.toLong() * 60)
            totalSeconds.toInt()
        }

        val durationKey = ApplianceProperty.TARGET_DURATION.key

        val commands = arrayOf(ControlCommand(durationKey, durationSeconds))

        val fanControlEvent = FanControlEvent.FAN_TIMER

        val stateCollector = TimerStateCollector(viewModel, fanControlEvent)

        // Launched before the command executes, so it is already collecting while the command
        // runs.
        viewModel.launchInScope(stateCollector)

        val commandRunner = viewModel.timerStateUseCase

        val result = commandRunner.execute(viewModel.timerId, commands)

        val failed = result !is ProbeResultSuccess
        if (failed) {
            viewModel.showError()
            return
        }
        delay(500L)

        val isTimerActive = viewModel.currentState().isTimerActive
        val enabled = !isTimerActive

        // An active timer gets a disabled Save_Button label; otherwise the Remote_Stop label is
        // shown enabled.
        val buttonLabel = if (isTimerActive) {
            Keys.textKey("Save_Button")
        } else {
            Keys.textKey("Remote_Stop")
        }

        val buttonUpdate = ActionButtonUpdate(viewModel, buttonLabel, enabled, 11)

        viewModel.dispatch(buttonUpdate)
    }
}
