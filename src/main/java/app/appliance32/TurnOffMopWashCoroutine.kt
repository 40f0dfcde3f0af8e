/*
 * Handles TurnOffMopWash by looking up the robot and handing its cleaning settings, time mode and
 * fan off to setPreferences; the public wrapper below exposes the private step.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import cleaning.FanMode
import cleaning.ModeType
import kotlinx.coroutines.flow.FlowCollector

// Switches to time mode with the fan off.
private suspend fun WellbeingRvcMiddleware.turnOffMopWashCoroutine(
    state: AppState, action: Action2, collector: FlowCollector<Action2>
) {
    val currentAction = action as TurnOffMopWash
    val wellbeingRvc = findWellbeingRvc(state, currentAction.applianceId)

    // A missing robot or a non-ApplianceWrapper result stops here without sending anything.
    if (wellbeingRvc !is ApplianceWrapper) return

    // These are the robot's current settings, passed as they are; the mode and fan values travel
    // as separate arguments.
    val newCleaningSettings = wellbeingRvc.cleaningSettings
    val newModeType = ModeType.Time.toTypeOfAppliance()
    val newFanMode = FanMode.Off.toTypeOfAppliance()
    setPreferences(wellbeingRvc, newCleaningSettings, newModeType, newFanMode, collector)
}

/** The store's robot middleware's step for TurnOffMopWash (WellbeingRvcMiddleware). */
suspend fun WellbeingRvcMiddleware.TurnOffMopWashCoroutine(state: AppState, action: Action2, collector: FlowCollector<Action2>) =
    turnOffMopWashCoroutine(state, action, collector)
