package care

import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.CareStoreEffect
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.FlowCollector

/**
 * Run by dispatch.ActionDispatcher (kind 4) for every action it gets: an action that is a care
 * store effect is handed on wrapped, so it is handled as a singleton; any other action emits
 * nothing. The null it is built with is the compiled lambda's completion; nothing reads it.
 */
class CareStoreRefresh(
    private val action: Action2,
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (action is CareStoreEffect) {
            collector.emit(CareStoreEffectWrapper(action))
        }
    }
}
