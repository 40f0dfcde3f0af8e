/*
 * Handles a FindMe action by looking up the robot through the middleware and sending a
 * type-dependent find command through its repository. It then emits CleaningCommandProcessed for
 * the same appliance id.
 */
package app.appliance32

import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.events.Event
import app.wellbeing.network.SytanixControlCommand
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Event>.findRobot(
    middleware: WellbeingRvcMiddleware,
    state: AppState,
    action: Action2
) {
    val findMe = action as FindMe
    // A missing appliance, or a result that is not an ApplianceWrapper, ends the call with nothing
    // sent or emitted.
    val appliance = middleware.findWellbeingRvc(state, findMe.applianceId) as? ApplianceWrapper ?: return
    // Sytanix robots take a named control command; every other type gets its query from the strategy
    // for that type.
    when (appliance.applianceType) {
        ApplianceType.WELLBEING_SYTANIX -> {
            val command = SytanixControlCommand("findRobot")
            middleware.repository.sendControlCommand(findMe.applianceId, command)
        }
        else -> {
            val strategy = app.cleaning5.CleaningStrategyFactory.forAppliance(appliance.applianceType)
            middleware.repository.sendCommand(findMe.applianceId, strategy.toQuery())
        }
    }
    // Reached only after the send call returns without throwing.
    emit(CleaningCommandProcessed(findMe.applianceId))
}
