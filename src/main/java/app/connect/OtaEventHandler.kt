/*
 * Turns one provisioning event into follow-up actions emitted on the collector it is invoked with.
 * The event is checked against four types in turn, and at most one branch runs; any other event
 * emits nothing. An abort stops watching the appliance and emits two removal actions. A command
 * for an appliance found in the error state is turned into an abort. The two lookup events re-emit
 * the stored appliance as an update.
 */
package app.connect

import app.analytics3.ApplianceRepository
import app.analytics3.StatusReason
import app.cloud.model.GeneralErrorAppliance
import app.connectivity.ButtonVariant
import app.connectivity.CommandSource
import app.connectivity.ConnectivityApi
import app.appliance29.IncreaseUnregisteredApplianceCounter
import app.connectivity.ProvisioningGroupSelected
import app.onboarding.action.RemoveOnboardedAppliance
import app.pairing.ScreenFactory2 as ScreenFactory
import app.core2.DeleteProvisioningUpdatableAppliance
import app.core2.UpdateProvisioningUpdatableAppliance
import app.model4.PersistentProvisioningAppliances
import kotlinx.coroutines.flow.FlowCollector

class OtaEventHandler(
    private val event: ButtonVariant,
    private val uiState: ScreenFactory,
    private val effectHandler: PersistentProvisioningAppliances
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (event is ConnectivityApi) {
            val watcher = uiState.localizerLazy.value
            // Unwatching happens whether or not an error is attached.
            watcher.unwatch(event.applianceId)

            // An aborted status is only reported when an error is attached
            val error = event.error
            if (error != null) {
                ApplianceRepository.reportStatus(collector, event.applianceId, StatusReason.ABORTED, error)
            }

            // The two removals use different keys: the provisioning entry goes by device id, the
            // onboarded entry by appliance id.
            collector.emit(DeleteProvisioningUpdatableAppliance(event.deviceId))
            collector.emit(RemoveOnboardedAppliance(event.applianceId))
            return
        }

        if (event is CommandSource) {
            val it = effectHandler.findAppliance(event.applianceId)

            // Only appliances in the error state are turned into an abort event
            if (it is GeneralErrorAppliance) {
                // The abort carries a null error, so if it is handled by this class no aborted
                // status is reported.
                val aborted = ConnectivityApi(it.identifier, it.fakeIdentifier, null)
                collector.emit(aborted)
            }
            return
        }

        if (event is IncreaseUnregisteredApplianceCounter) {
            // A missing appliance ends the call without emitting anything; findGroup below follows
            // the same rule.
            val appliance = effectHandler.findItem(event.applianceId) ?: return
            collector.emit(UpdateProvisioningUpdatableAppliance(appliance))
            return
        }

        if (event is ProvisioningGroupSelected) {
            val appliance = effectHandler.findGroup(event.applianceId) ?: return
            collector.emit(UpdateProvisioningUpdatableAppliance(appliance))
            return
        }
    }
}
