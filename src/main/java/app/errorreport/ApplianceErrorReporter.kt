/*
 * Handles a ProvisioningAgentAction for error reporting. After flag, category and network checks,
 * it either emits CloudAgentAction, or it records the appliance as a pending enrollment, forces a
 * provisioning state update and starts a cloud agent with an error report payload. It reads its
 * collaborators from the ErrorReportingModule's Any-typed fields and casts them back to
 * FeatureToggleManager, PendingEnrollmentStore and ApplianceService, so it only works with a
 * module built by the ApplianceService constructor.
 */
package app.errorreport

import app.appliance.ApplianceService
import app.appliance.model2.ApplianceCategory
import app.cloudreport.ErrorReportPayload
import app.connectivity.PendingEnrollmentData2 as PendingEnrollmentData
import app.connectivity.PendingEnrollmentList2 as PendingEnrollmentList
import app.connectivity.PendingEnrollmentStore2 as PendingEnrollmentStore
import app.connectivity2.BooleanFeature
import app.connectivity2.ConnectionState
import app.connectivity2.FeatureToggleManager
import app.errors2.PairingError
import app.provisioning.ProvisioningStateUpdater
import app.screens2.getPeripheralDetails
import app.setup2.ApplianceState4 as ApplianceState
import app.setup2.CloudAgentAction
import app.setup2.ProvisioningAgentAction
import app.time.utcCompatible
import app.wellbeing.reducer.Action2 as Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

class ApplianceErrorReporter(
        private val action: Action,
        private val module: ErrorReportingModule,
        private val state: ApplianceState
) {
    /**
     * Each early return emits nothing, so the flow completes empty when the action type, flag,
     * category or network check fails.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        if (action !is ProvisioningAgentAction) return
        if (!(module.lazyState as FeatureToggleManager).getBooleanFeature(BooleanFeature.FLAG_PROVISIONING_AGENT)) return

        if (state.appliance.category !in listOf(ApplianceCategory.MAJOR_MAGIC, ApplianceCategory.MAJOR_APPLIANCES)) return
        if (!state.network.isAvailable) return

        // If the cloud is not fully reachable, or a cloud agent was already requested, only
        // CloudAgentAction is emitted and no enrollment is stored.
        if (state.connection != ConnectionState.InternetOKCloudOK || state.appliance.cloudAgentRequested) {
            collector.emit(CloudAgentAction)
            return
        }

        // A missing peripheral id or lastSeen time ends the call with nothing emitted; a missing
        // model name becomes "not_defined" instead.
        val currentAppliance = state.provisioning.getPeripheralDetails()?.id ?: return
        val errorTime = state.provisioning.current.appliance?.lastSeen ?: return
        val applianceName = state.network.model?.modelName ?: "not_defined"

        with ((module.holder as Lazy<*>).value as PendingEnrollmentStore) {
            // The appliance's old entry is removed before the new one is appended; a null stored
            // list counts as empty.
            removeAppliance(currentAppliance)

            val enrollment = PendingEnrollmentData(
                    applianceId = currentAppliance,
                    applianceName = applianceName,
                    timestamp = Clock.System.now().utcCompatible()
            )

            save(load().applianceList.orEmpty().plus(enrollment).let { PendingEnrollmentList(applianceList = it) })

            // The forced state update runs after the enrollment is saved and before the cloud
            // agent starts.
            ProvisioningStateUpdater.update(collector, state, force = true)

            (module.source as ApplianceService).startCloudAgent(ErrorReportPayload(
                    applianceId = currentAppliance,
                    errorTime = errorTime,
                    model = applianceName,
                    fault = state.appliance.errors.lastOrNull { it !is PairingError }?.errorCode ?: "not_defined",
                    faultIdentifier = state.network.status.text,
                    manufacturer = state.provisioning.current.appliance.provider?.providerId ?: "not_defined"
            ))
        }
    }
}
