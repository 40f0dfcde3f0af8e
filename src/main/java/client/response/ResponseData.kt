package client.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a scoped flow (SuspendDispatcher kind 8): run within the collecting coroutine's
 * [scope], it emits its values to [collector]. The dispatcher waits for every coroutine the body
 * starts in [scope] before collection ends.
 */
fun interface ResponseData {
    suspend fun runCatchingSuspend(scope: CoroutineScope, collector: FlowCollector<Any?>)
}
