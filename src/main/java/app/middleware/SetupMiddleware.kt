package app.middleware

import app.routine.ButtonScope
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import org.koin.core.Koin

/** A middleware of the setup flow: turns each action, with the setup's state, into the actions that follow it. */
interface SetupMiddleware {
    suspend fun process(action: Action2, scope: ButtonScope, state: SetupState): Flow<Action2>

    /** The dependency container the middleware takes its services from. */
    fun healthState(): Koin
}
