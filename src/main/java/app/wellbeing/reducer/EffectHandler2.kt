package app.wellbeing.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A side-effect handler of the app store in the shape that app.errorreport.ErrorReportingModule
 * implements (another shape of [EffectHandler]): given the state after an
 * action was reduced and the action, it gives the flow of the work that follows, sending further
 * actions into [channel] where it needs them at once.
 */
interface EffectHandler2 {
    suspend fun createFlow(state: State, action: Action2, channel: MutableSharedFlow<Action2>): Flow<Any>
}
