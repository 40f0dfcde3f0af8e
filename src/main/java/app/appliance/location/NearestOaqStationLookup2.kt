package app.appliance.location

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [NearestOaqStationLookup] in the form app.auth.AuthFlowDispatcher (location group) builds it for
 * a [NearestOaqStationLookupAction]: a `flow { }` block (state, dispatcher, unused continuation)
 * that looks up the nearest outdoor air quality station and the address
 * ([NearestOaqStationLookupImpl]).
 */
class NearestOaqStationLookup2(
    private val state: AppState,
    private val services: AuthFlowDispatcher,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        NearestOaqStationLookupImpl(state, services)(emitter)
    }
}
