package app.state

import kotlinx.coroutines.flow.MutableSharedFlow
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Binds one state snapshot, one action and one collector so every effect of the source sees the
 * same inputs.
 */
class EffectRunner(
    private val source: CommandSource,
    private val state: ApplianceRequest,
    private val action: Action2,
    private val collector: MutableSharedFlow<Any?>
) {

    // Runs every effect for the action and forwards each resulting flow to the scope
    suspend fun run(scope: FlowCollector<Any?>) {
        // Effects run one after another; a flow must finish emitting before the next effect is
        // handled.
        for (effect in source.effects) {
            val flow = effect.handle(state, action, collector)
            scope.emitAll(flow)
        }
    }
}
