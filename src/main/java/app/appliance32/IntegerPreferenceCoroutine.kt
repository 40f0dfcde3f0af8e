/*
 * Turns a SetMopDryTime action into a setPreferences request holding only mopDryTime, converted
 * once by use() so that the request and the updated settings carry the same value, then calls
 * sendRequest.
 */
package app.appliance32

import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper

suspend fun WellbeingRvcMiddleware.IntegerPreferenceCoroutine(state: AppState, action: Action2, send: kotlinx.coroutines.flow.FlowCollector<Any?>) {
    with(action as SetMopDryTime){
        // Stops silently when no ApplianceWrapper matches applianceId.
        val rvc = findWellbeingRvc(state, applianceId) as? ApplianceWrapper ?: return
        val use = dryTime.use()
        val oldSettings = rvc.cleaningSettings
        val newSettings = oldSettings?.copy(mopDryTime = use)
        val request = ApplianceRequest(
            type = "setPreferences",
            mopDryTime = use
        )
        sendRequest(rvc, newSettings, oldSettings, request, send, null)
    }
}
