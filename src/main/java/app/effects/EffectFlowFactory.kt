package app.effects

import app.provisioning5.ProvisioningCoordinator
import app.setup2.SetupEffect
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The setup events' flow (app.appliance4.ActionHandler routes every SetupEvent here): a setup effect
 * goes to the setup's side-effect channel; the other events take the coordinator's own steps.
 */
class EffectFlowFactory : ProvisioningCoordinator() {

    override suspend fun createFlow(
        input: Action2,
        channel: MutableSharedFlow<Any?>,
        setup: SetupState,
    ): Flow<Action2> = flow {
        if (input is SetupEffect) {
            channel.emit(input)
        } else {
            emitAll(super.createFlow(input, channel, setup))
        }
    }
}
