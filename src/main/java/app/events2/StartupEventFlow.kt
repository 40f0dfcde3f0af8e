package app.events2

import app.care.debugmenu.AppState
import app.country.CountryFlowComponent
import app.events.AppEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of [StartupEventHandler] for one app [event], as the flow block that
 * app.setup2.SetupActionProcessor hands the store: the handler on [event] over [state] with the
 * country component [comp]; what it emits goes to the store through the flow.
 */
class StartupEventFlow(
    private val event: AppEvent,
    private val state: AppState,
    private val comp: CountryFlowComponent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        StartupEventHandler.handle(collector, event, state, comp)
    }
}
