package app.setup.handler

import app.setup.flow.NetworksScanned
import app.setup.flow.SetupState
import kotlinx.coroutines.flow.FlowCollector

/** A setup step that answers a Wi-Fi scan of the appliance networks ([onResult]) besides being entered. */
abstract class SetupActionHandler : SetupStepHandler() {
    open suspend fun onResult(emit: FlowCollector<SetupEvent>, state: SetupState, request: NetworksScanned) {}
}
