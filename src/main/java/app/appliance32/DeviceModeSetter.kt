/*
 * Changes a dehumidifier's mode. It finds the appliance by id in app state, sends the merged mode
 * to the appliance controller and, only when the response succeeds, dispatches an updated copy of
 * the appliance.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.core2.UpdateApplianceFromModel
import app.appliance32.ApplianceActionController as ApplianceController
import wellbeing.ApplianceMode2 as AirMode
import wellbeing.MelroZa
import wellbeing.WellbeingDehumidifier

class DeviceModeSetter(
    private val remoteExpandedViewStateRepository: AppState,
    private val applianceNetworkService: ApplianceController,
) : UseCase<UpdateModeAction>() {

    override suspend fun invoke(action: UpdateModeAction, dispatch: DispatchBlock) {
        val wellbeingApp =
            remoteExpandedViewStateRepository.coreState.applianceList.appliances
                ?.firstOrNull { it.id == action.applianceId } as? WellbeingDehumidifier
                ?: return
        // NotSet counts as no request, so neither progress nor a network call happens for it.
        if (action.mode == AirMode.NotSet) return
        action.progress(true)
        // MelroZa.of builds the value to send from the appliance's current mode and the requested
        // one, and that same value is stored locally on success.
        val newMode =
            MelroZa.of(
                wellbeingApp.mode,
                action.mode,
            )
        // Local state is updated only if the request succeeds; if it throws, progress stays on and
        // nothing is dispatched.
        val response = applianceNetworkService.setMode(wellbeingApp, newMode)
        action.progress(false)
        if (!response.success) return
        UpdateApplianceFromModel(
            wellbeingApp.copy(
                mode = newMode,
            ),
        ).also {
            dispatch(it)
        }
    }
}
