/*
 * Emits a waiting-for-network signal, suspends for the DurationSpec.Long60s interval, then emits
 * ErrorMatcher unless the collecting coroutine is cancelled first.
 */
package app.dispatch5

import kotlinx.coroutines.flow.FlowCollector
import app.setup2.DurationSpec
import app.setup2.NetworkTimeout as ErrorMatcher
import app.setup2.WaitingForNetwork
import kotlinx.coroutines.delay

class DelayedSyncCoroutine : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(WaitingForNetwork(true))
        delay(DurationSpec.Long60s.millis)
        collector.emit(ErrorMatcher)
    }
}
