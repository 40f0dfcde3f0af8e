package app.flow7

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The work of one setup route request (app.setup2.SetupActionProcessor's RouteRequest branch)
 * over the setup [state], as the flow block the store collects. The tree gives
 * app.setup2.RouteRequest no kinds and no content, so no route is asked for and nothing follows.
 */
class RouteCollector(
    val action: Action2,
    val state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
