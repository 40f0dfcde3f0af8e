package app.setup.handler

import app.setup.flow.SetupState
import kotlinx.coroutines.flow.FlowCollector

/**
 * What a step of the setup flow emits: its setup events and the store actions it hands on
 * (ContinueSetup, DisconnectAction ...), so anything the setup store takes.
 */
typealias SetupEvent = Any

/**
 * One step of the appliance setup flow: what it does when it is entered, confirmed, fails or is
 * left backwards. Each answer emits the events the flow goes on with; a step does nothing where it
 * does not override.
 */
abstract class SetupStepHandler {
    open suspend fun onEnter(emit: FlowCollector<SetupEvent>, state: SetupState) {}

    open suspend fun onConfirm(emit: FlowCollector<SetupEvent>, state: SetupState) {}

    open suspend fun onError(emit: FlowCollector<SetupEvent>, state: SetupState) {}

    open suspend fun onBack(emit: FlowCollector<SetupEvent>, state: SetupState) {}
}
