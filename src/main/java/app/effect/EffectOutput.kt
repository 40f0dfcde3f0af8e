package app.effect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * What a store middleware hands back for an action it serves: a cold flow that runs [effect] when
 * the store collects it; every value the effect emits is dispatched to the store.
 */
class EffectOutput(val effect: suspend (FlowCollector<Any?>) -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        effect(collector)
    }
}
