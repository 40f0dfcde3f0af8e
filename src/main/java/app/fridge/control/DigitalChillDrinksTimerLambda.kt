/*
 * Counts the fridge's chill drinks run down by one minute per call, working in seconds. Up to 60 s
 * are taken off the stored duration. If more than a minute is left, the shorter duration is
 * written back. If at most a minute is left, it goes to a local timer and zero is stored. If
 * nothing is left, ResetAction and then ResumeAction are emitted.
 */
package app.fridge.control

import app.appliance.command.StartStepsWorker
import app.care.debugmenu.AppState
import app.coldstorage.FridgeAppliance
import app.connectivity2.StartTimerJob
import app.core2.UpdateApplianceFromModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.fridge.control.IdleAction.INSTANCE as IdleAction
import app.fridge.control.ResetAction.INSTANCE as ResetAction
import app.fridge.control.ResumeAction.INSTANCE as ResumeAction

class DigitalChillDrinksTimerLambda (
    private val config: FridgeCommandHandler,
    private val repository: AppState
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        val fridge = repository.floorplanState as? FridgeAppliance ?: return
        // No fridge or no chill drinks data means nothing is emitted.
        val chillDrinksData = fridge.chillDrinksData ?: return
        val unit = DurationUnit.SECONDS
        val duration = chillDrinksData.duration.toDuration(unit)
        val targetUnit = unit
        // Both units are SECONDS, so this value holds seconds.
        val millis = duration.toLong(targetUnit)
        // For example, 200 s stores 140; 100 s leaves 40, starts a 40 s timer and stores 0; 45 s
        // leaves 0 and takes the else branch.
        val lastMinute = if (millis >= 60L) 60L else millis
        var remaining = millis - lastMinute
        if (remaining > 0L) {
            if (remaining <= 60L) {
                // The remaining time is counted down by a local timer
                val timerId = buildString {
                    append(fridge.applianceId)
                    append("_digitalChillDrinksTimerId")
                }
                val timerDuration = remaining.toInt()
                val storage = config.storage

                if (storage.hasTimer(timerId)) {
                    storage.fireTimer(timerId)
                }

                val idleAction = IdleAction
                val resetAction = ResetAction
                val stepsWorker = StartStepsWorker(1, null)
                storage.launch(block = StartTimerJob(timerDuration, idleAction, 1, resetAction, stepsWorker, timerId, storage))
                remaining = 0L
            }
            val appliance = fridge
            val updatedData = chillDrinksData.copy(duration = remaining.toInt())
            collector.emit(UpdateApplianceFromModel(appliance.copy(chillDrinksData = updatedData)))
        } else {
            collector.emit(ResetAction)
            collector.emit(ResumeAction)
        }
    }
}
