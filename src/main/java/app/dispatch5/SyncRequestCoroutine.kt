/*
 * On a connection-state change, completes a pending firmware update once the cloud is reachable.
 * It acts only while the screen flow waits for network, the state is InternetOKCloudOK and the
 * step is not S23_SOMETHING_WENT_WRONG. It then records the scanned appliance as a local OTA
 * appliance stamped with the current time and emits FinishFirmwareUpdate.
 */
package app.dispatch5

import channel.FlowCollector
import app.network.ConnectionStateChanged as ConnectionAction
import app.setup2.ApplianceState
import app.setup2.FinishFirmwareUpdate
import app.wellbeing.reducer.Action2
import app.connectivity2.ConnectionState
import kotlinx.datetime.toKotlinInstant
import app.time.codec.TimeUnitCompanion
import app.time.conversion.fromInstant
import app.appliance29.AddAppliance
import app.cloud.model.LocalOtaAppliance
import app.setup.SetupStep
import app.screens2.DeltaApplianceDetails
import java.time.Instant

class SyncRequestCoroutine(private val action: Action2, private val state: ApplianceState) : suspend (FlowCollector) -> Unit {

    override suspend fun invoke(collector: FlowCollector) {
        val screenFlow = state.screenFlow
        // The || short-circuits, so the cast to ConnectionAction is evaluated only while waiting
        // for network.
        if (!screenFlow.isWaitingForNetwork ||
            ((action as ConnectionAction).connectionState != ConnectionState.InternetOKCloudOK) ||
            screenFlow.state.step() == SetupStep.S23_SOMETHING_WENT_WRONG
        ) {
            return
        }

        val scannedAppliance = state.appliances.current.appliance
        val identifier = when (val details = scannedAppliance?.details) {
            is DeltaApplianceDetails -> details.identifier
            else -> null
        }
        // Without a DeltaApplianceDetails identifier no AddAppliance is emitted, but the update is
        // still finished below. The timestamp converts java.time.Instant to a kotlinx Instant
        // before fromInstant.
        identifier?.let { id ->
            val localAppliance = LocalOtaAppliance(
                id,
                null,
                null,
                TimeUnitCompanion.fromInstant(Instant.now().toKotlinInstant())
            )
            collector.emit(AddAppliance(localAppliance))
        }
        // Uses the screen flow's appliance identifier, not the scanned appliance's, so it is
        // emitted even when no identifier was found.
        collector.emit(FinishFirmwareUpdate(screenFlow.applianceIdentifier))
    }
}
