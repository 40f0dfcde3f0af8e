/*
 * Sets the dust collection frequency. The matching robot cleaner's settings are copied with the
 * new value, and both old and new settings go with a setPreferences request to sendRequest, which
 * emits through this collector.
 */
package app.appliance32

import kotlinx.coroutines.flow.FlowCollector
import app.care.debugmenu.AppState
import app.wellbeing.network.ApplianceRequest
import app.wellbeing.reducer.Action2
import cleaning.ApplianceWrapper

suspend fun FlowCollector<Any>.SetPreferenceIntegerCoroutine(
    stateHelper: WellbeingRvcMiddleware,
    state: AppState,
    it: Action2,
) {
    val command = it as SetDustCollectionFrequency
    val appliance = stateHelper.findWellbeingRvc(
        state = state,
        id = command.applianceId
    ) as? ApplianceWrapper ?: return

    // Null when the appliance has no cleaning settings.
    val updatedPreferences =
        appliance.cleaningSettings?.copy(dustCollectionFreq = command.frequency)
    stateHelper.sendRequest(
        appliance,
        updatedPreferences,
        appliance.cleaningSettings,
        ApplianceRequest(type = "setPreferences", dustCollectionFreq = command.frequency),
        this@SetPreferenceIntegerCoroutine,
        null
    )
}
