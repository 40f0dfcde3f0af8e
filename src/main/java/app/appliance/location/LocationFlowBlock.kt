package app.appliance.location

import app.events.Event
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * A `flow { }` block of the location group in the compiled form that app.auth.AuthFlowDispatcher builds
 * (collector, continuation): it runs [body] on the collector. AddressLocationLoadFlow,
 * LocationPermissionFlow, LocationSaveFlow and LocationDeleteFlow are this block with their flow.
 */
abstract class LocationFlowBlock(private val body: suspend FlowCollector<Event>.() -> Unit) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(collector as FlowCollector<Event>, continuation as Continuation<Unit>)
}
