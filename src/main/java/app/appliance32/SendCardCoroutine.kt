/*
 * Turns self-clean on or off for a robot by emitting its model with the card settings' selfClean
 * changed. Unlike the preference handlers, it sends no request to the device.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import cleaning.ApplianceWrapper
import caldatia.applyApplianceTransformWithDefaults
import kotlinx.coroutines.flow.FlowCollector
// The robot's middleware and its actions under the names this handler gives them.
import app.appliance32.WellbeingRvcMiddleware as ApplianceActionController
import app.wellbeing.reducer.Action2 as Action
import app.wellbeing.reducer.Action2 as ApplianceAction

private suspend fun ApplianceActionController.sendCardCoroutine(
    action: Action,
    state: AppState,
    flows: FlowCollector<ApplianceAction>
) {

    // The cast throws for any action other than SetSelfCleanAction.
    val action = action as SetSelfCleanAction
    val appliance = getAppliance(state, action.applianceId)
    // Anything that is not an ApplianceWrapper, including a null lookup, ends the handler without
    // emitting.
    val wrapper = appliance as? ApplianceWrapper ?: return
    flows.emit(
        UpdateApplianceFromModel(
            applyApplianceTransformWithDefaults(
                wrapper,
                cardSettings = { copy(selfClean = action.selfClean) }
            )
        )
    )
}

/** The robot's middleware hands [SetSelfCleanAction] to this handler (WellbeingRvcMiddleware's branch). */
suspend fun ApplianceActionController.SendCardCoroutine(action: Action, state: AppState, flows: FlowCollector<ApplianceAction>) =
    sendCardCoroutine(action, state, flows)
