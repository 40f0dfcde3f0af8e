package app.provisioning.steps

import app.setup.provisioning.ProvisioningSteps as SetupSteps
import app.setup2.ApplianceState
import app.setup.handler.SetupEvent
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The steps of a provisioning run that end with it: on a stop and on an abort the appliance scan
 * of the setup is stopped before the coordinator reports the end.
 */
@Suppress("UNCHECKED_CAST")
object ProvisioningSteps {
    suspend fun handleStop(channel: FlowCollector<Action2>, state: ApplianceState) {
        SetupSteps.stopScanning(channel as FlowCollector<SetupEvent>)
    }

    suspend fun handleAbort(channel: FlowCollector<Action2>, state: ApplianceState) {
        SetupSteps.stopScanning(channel as FlowCollector<SetupEvent>)
    }
}
