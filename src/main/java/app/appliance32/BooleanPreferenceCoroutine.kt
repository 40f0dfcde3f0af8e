/*
 * Turns a SetAutoMopDry action into a setPreferences request holding only autoMopDry, and passes
 * it to sendRequest with the old and new settings.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper

suspend fun WellbeingRvcMiddleware.BooleanPreferenceCoroutine(state: AppState, action: Action2, send: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    with(action as SetAutoMopDry){
        // Stops silently when no robot matches or it is not an ApplianceWrapper.
        val rvc = findWellbeingRvc(state, applianceId) as? ApplianceWrapper ?: return
        val oldSettings = rvc.cleaningSettings
        val newSettings = oldSettings?.copy(autoMopDry = isAuto)
        val request = ApplianceRequest(
            type = "setPreferences",
            autoMopDry = isAuto
        )
        sendRequest(rvc, newSettings, oldSettings, request, send, null)
    }
}
