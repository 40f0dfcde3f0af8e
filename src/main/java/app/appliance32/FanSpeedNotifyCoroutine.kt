/*
 * Handles a UI lock mode change for a dehumidifier, guarded by the controller's isRunning flag. It
 * emits the transformed model before sending. Depending on the appliance's product line, it then
 * sends either a child-lock or a UI-lock command, and on failure re-emits the earlier model. A
 * request that arrives while another is running returns without emitting or sending anything.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.ActionTransformStep
import app.core2.UpdateApplianceFromModel
import app.product.ProductLine
import app.ui11.ApplianceMapper
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import wellbeing.DisplayState
import wellbeing.WellbeingDehumidifier

class FanSpeedNotifyCoroutine(
    private val action: Action2,
    private val stateHolder: AppState,
    private val controller: ApplianceController,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        val request = action as UpdateUiLockMode2
        val appliance =
            stateHolder.coreState.capabilities.appliances
                ?.firstOrNull { it.id == request.applianceId }
                ?: return
        val dehumidifier = appliance as? WellbeingDehumidifier ?: return
        if (request.uiLockMode == DisplayState.NotSet) return
        // This check comes after the NotSet check, so a NotSet request never touches the flag.
        if (controller.isRunning) return
        controller.isRunning = true
        flow.emit(
            UpdateApplianceFromModel(
                ApplianceMapper.applyApplianceTransform(
                    source = dehumidifier,
                    transformUiLockMode = ActionTransformStep(action, 20),
                ),
            ),
        )
        request.progress(true)
        // This is true only when calneTec's productLine equals the Eagle or Husky value. A null
        // calneTec yields null, which is not in the list, so the child-lock command is used.
        val trackLegacy =
            listOf(ProductLine.Eagle.value, ProductLine.Husky.value)
                .contains(
                    dehumidifier.calneTec
                        ?.productLine,
                )
        val result =
            try {
                // Lines that do not match use sendChildLock, and Eagle or Husky use
                // sendUiLockMode, both with the same id and mode.
                if (!trackLegacy) {
                    controller.commandSender.sendChildLock(request.applianceId, request.uiLockMode)
                } else {
                    controller.commandSender.sendUiLockMode(request.applianceId, request.uiLockMode)
                }
            } catch (e: Throwable) {
                request.progress(false)
                controller.isRunning = false
                throw e
            }
        request.progress(false)
        // The model from before the early update is emitted to revert the UI. isRunning and the
        // progress indicator are reset if the send throws.
        if (!result.success) flow.emit(UpdateApplianceFromModel(dehumidifier))
        controller.isRunning = false
    }
}
