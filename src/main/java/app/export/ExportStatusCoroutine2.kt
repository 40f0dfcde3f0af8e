package app.export

import app.care.debugmenu.AppState
import app.flow.CommandChannel
import app.wellbeing.reducer.Action2
import dispatch.ActionDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

/**
 * ExportStatusCoroutine in the form dispatch.ActionDispatcher (kind 3) runs it: as a flow body,
 * with the store's [channel] for its one-shot effects. The effects ExportStatusCoroutine emits are
 * sent on [channel] in order; the null it is built with is the compiled lambda's completion.
 */
class ExportStatusCoroutine2(
    private val action: Action2,
    private val dispatcher: ActionDispatcher,
    private val channel: CommandChannel,
    private val appState: AppState,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        coroutineScope {
            val end = Any()
            // No buffer: each emit waits until the forwarder has taken the effect, so the end
            // marker arrives after every effect.
            val effects = MutableSharedFlow<Any>()
            val forwarder = launch(start = CoroutineStart.UNDISPATCHED) {
                effects.takeWhile { it !== end }.collect { channel.send(it) }
            }
            ExportStatusCoroutine(action, dispatcher, effects, appState).run(collector)
            effects.emit(end)
            forwarder.join()
        }
    }
}
