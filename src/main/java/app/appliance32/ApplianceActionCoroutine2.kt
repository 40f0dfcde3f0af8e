/*
 * Applies an ionizer change optimistically: the matching appliance is emitted with the requested
 * ionizer value, the command is sent, and on failure the original model is emitted again. The
 * controller's isRunning flag makes overlapping runs return early.
 */
package app.appliance32

import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.ui11.applyApplianceTransformWithDefaults
import app.wellbeing.reducer.Action2

suspend fun FlowCollector<Any>.ApplianceActionCoroutine2(
    state: AppState,
    rescueSupport: ApplianceController,
    it: Action2,
) {
    val command = it as UpdateIonizer
    val appliance =
        state.coreState.state.appliances?.firstOrNull { it.id == command.applianceId } ?: return

    // A second call while one is in flight does nothing.
    if (rescueSupport.isRunning) return
    rescueSupport.isRunning = true

    emit(UpdateApplianceFromModel(appliance.run {
        applyApplianceTransformWithDefaults(
            ionizer = { command.ionizer },
        )
    }))

    command.progress.invoke(true)
    val result = rescueSupport.commandSender.send(command.applianceId, command.ionizer)
    command.progress.invoke(false)
    if (!result.success) {
        // restore the previous model when the change failed
        emit(UpdateApplianceFromModel(appliance))
    };rescueSupport.isRunning = false
}
