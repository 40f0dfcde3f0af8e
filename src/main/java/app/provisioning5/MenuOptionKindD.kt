package app.provisioning5

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.core.component.KoinComponent

/**
 * The base of the setup's action handlers: each turns a setup action, with the setup's
 * side-effect channel and the provisioning state of that moment, into the flow of actions that
 * follow it. A handler that knows nothing of an action gives an empty flow.
 */
interface MenuOptionKindD : KoinComponent {
    suspend fun createFlow(
        action: Action2,
        channel: MutableSharedFlow<Any?>,
        state: ApplianceState,
    ): Flow<Action2> = emptyFlow()

    /**
     * The flow of actions that follow [action], for handlers that read the provisioning state as
     * a [StateFlow] besides its [currentState]; a handler that knows nothing of it gives none.
     */
    suspend fun handle(
        action: Action2,
        stateFlow: StateFlow<ApplianceState>,
        currentState: ApplianceState,
    ): Flow<Action2> = emptyFlow()
}
