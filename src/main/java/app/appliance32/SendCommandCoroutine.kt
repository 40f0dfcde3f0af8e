/*
 * Handles a SetMoppingMode action. It emits the robot with the new mopping mode, builds a
 * type-specific mopping query and passes it to the repository along with a rollback event.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.events.Event
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper
import caldatia.toDefaultTransformer
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Event>.sendCommand(
    action: Action2,
    state: AppState,
    middleware: WellbeingRvcMiddleware
) {
    // Throws for any action other than SetMoppingMode.
    val command = action as SetMoppingMode
    val wrapper = middleware.findWellbeingRvc(state, command.applianceId) as? ApplianceWrapper ?: return
    // Captured before the update, so the rollback transformer below returns the task state from
    // before the mode change.
    val applianceState = wrapper.rvcTaskState
    emit(UpdateApplianceFromModel(wrapper.toDefaultTransformer(commandProcessor = { it.withMoppingMode(command.mode) })))
    val strategy = app.cleaning5.CleaningStrategyFactory.forAppliance(wrapper.applianceType)
    val query = strategy.toMoppingQuery(command.mode)
    
    // The last argument restores the previous task state if the command fails
    middleware.repository.setMoppingMode(
        wrapper,
        query,
        UpdateApplianceFromModel(wrapper.toDefaultTransformer(commandProcessor = { applianceState }))
    )
}
