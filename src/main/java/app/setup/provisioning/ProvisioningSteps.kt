package app.setup.provisioning

import app.setup.flow.ProvisioningStarted
import app.setup.flow.ScanningStopped
import app.setup.flow.SetupState
import app.setup.handler.SetupEvent
import kotlinx.coroutines.flow.FlowCollector

/** The provisioning steps a setup step starts: stop the network scan, start provisioning the appliance. */
object ProvisioningSteps {
    suspend fun stopScanning(emit: FlowCollector<SetupEvent>) {
        emit.emit(ScanningStopped)
    }

    suspend fun startProvisioning(emit: FlowCollector<SetupEvent>, state: SetupState) {
        emit.emit(ProvisioningStarted(state.applianceState.applianceId))
    }
}
