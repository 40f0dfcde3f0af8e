package app.assistant

import kotlinx.coroutines.flow.FlowCollector

/** The collector that hands each value a flow emits to [handler], in order (app.help.OvenHeroActionCollector). */
class AssistantAction<T>(private val handler: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = handler(value)
}
