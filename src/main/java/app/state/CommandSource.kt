package app.state

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A source of the effects that run, one after another, for each action (EffectRunner). */
interface CommandSource {
    val effects: List<StateEffect>
}

/** One effect: from the state snapshot and the action, the flow of what it emits; it may send commands to [collector]. */
fun interface StateEffect {
    fun handle(state: ApplianceRequest, action: Action2, collector: MutableSharedFlow<Any?>): Flow<Any?>
}
