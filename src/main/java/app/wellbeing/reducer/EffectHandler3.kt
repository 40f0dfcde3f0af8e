package app.wellbeing.reducer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A side-effect handler typed by its state [S] and action [A] ([EffectHandler]
 * is the untyped one, [EffectHandler2] ErrorReportingModule's shape): for each action it gives the
 * flow of follow-up actions and effects; the [dispatcher] carries the states.
 */
interface EffectHandler3<S, A> {
    suspend fun handle(state: S, action: A, dispatcher: MutableSharedFlow<S>): Flow<Any>
}
