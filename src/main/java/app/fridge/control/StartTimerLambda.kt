/*
 * Handles StartDigitalChillDrinksTimer. It first selects the action's fridge. If that fridge has a
 * chill drinks run that is running, has a start time and has no end time, it launches a timer job
 * keyed by the appliance id. The job gets 60 and the duration in whole minutes, after any timer
 * already registered under that id is fired.
 */
package app.fridge.control

import app.appliance.command.StartStepsWorker
import app.connectivity2.StartTimerJob
import app.core2.SelectAppliance
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.fridge.control.IdleAction.INSTANCE as IdleAction
import app.fridge.control.ResetAction.INSTANCE as ResetAction

class StartTimerLambda(
    private val action: Action2,
    private val config: FridgeCommandHandler,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        // The cast throws ClassCastException for any other action, so only
        // StartDigitalChillDrinksTimer may be passed in.
        val startAction = action as StartDigitalChillDrinksTimer
        collector.emit(SelectAppliance(startAction.fridge.applianceId))
        val fridge = startAction.fridge
        val chillDrinksData = fridge.chillDrinksData
        if (chillDrinksData?.isRunning == true
            && chillDrinksData.startTime != null
            && chillDrinksData.endTime == null
        ) {
            val timerId = buildString {
                append(fridge.applianceId)
                append("_digitalChillDrinksTimerId")
            }
            // Minutes are truncated, so 150 s gives 2.
            val millis = chillDrinksData.duration.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MINUTES)
                .toInt()
            val storage = config.storage
            if (storage.hasTimer(timerId)) {
                storage.fireTimer(timerId)
            }
            val idleAction = IdleAction
            val resetAction = ResetAction
            val stepsWorker = StartStepsWorker(1, null)
            storage.launch(block = StartTimerJob(60, idleAction, millis, resetAction, stepsWorker, timerId, storage))
        }
    }
}
