package app.appliance4

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The retry handler's flow for an action no other setup handler takes (ActionHandler's last branch):
 * its own createFlow with the same action, channel and state.
 */
internal suspend fun ProvisioningRetryHandler.handleAction(
    state: ApplianceState,
    action: Action2,
    channel: MutableSharedFlow<Any?>,
): Flow<Action2> = createFlow(action, channel, state)
