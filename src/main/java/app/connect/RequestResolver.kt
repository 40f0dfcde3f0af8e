package app.connect

import app.connectivity2.ScheduledWorkHolder
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of one setup action that [PaymentFlowHandler] reduces, over the setup [state], as the
 * flow block the store collects. The handler offers the app's configuration holder (environment
 * and brand, [ScheduledWorkHolder]); the tree names no action that this handler answers and no
 * follow-up it sends, so, like app.flow7.RouteCollector, nothing follows.
 */
class RequestResolver(
    val action: Action2,
    val state: ApplianceState,
    val handler: PaymentFlowHandler,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
