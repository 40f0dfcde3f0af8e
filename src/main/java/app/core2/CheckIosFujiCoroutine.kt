/*
 * Picks the next event: nothing while a provisioning status is active, ForceUpdate when the
 * platform is iOS, the current appliance is WellbeingFuji and the flag list holds its code, and
 * LoadAppliances(true) otherwise.
 */
package app.core2

import app.appliance.model.ApplianceType
import app.screens2.RobotScreens
import app.websocket.ForceUpdate
import app.websocket.LoadAppliances
import app.provisioning3.Platform
import kotlinx.coroutines.flow.FlowCollector

class CheckIosFujiCoroutine(
    private val state: AppState,
    private val deps: ApplicationDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        if (RobotScreens.hasActiveStatus(state.provisioningState)) return
        val flagEnabled = (state.airPurifierFeatureFlagState.value as List<*>)
            .contains(ApplianceType.WellbeingFuji.code)

        // No current appliance gives null, which is not WellbeingFuji, so the result is false.
        val selectedAppliance = state.coreState.settings.currentAppliance()
            ?.type() == ApplianceType.WellbeingFuji

        if (state.coreState.appInfo.platform == Platform.IOS && selectedAppliance && flagEnabled) {
            collector.emit(ForceUpdate)
        } else {
            collector.emit(LoadAppliances(true))
        }
    }
}
