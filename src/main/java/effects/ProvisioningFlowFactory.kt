package effects

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Builds the flow of setup actions that follows [action], given the setup's side-effect channel
 * [context] and the setup state at that moment ([stateSnapshot]).
 */
interface ProvisioningFlowFactory {
    suspend fun createFlow(
        action: Action2,
        context: MutableSharedFlow<Any>,
        stateSnapshot: ApplianceState,
    ): Flow<Action2>
}
