/*
 * Collects the dispatcher flow with an EventCollector built from the shared ready and loading
 * refs, the snapshot service, the producer scope and the key, so every dispatched value is handled
 * by that collector.
 */
package app.checkout.models

import app.appliance.nav.EventCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal class FetchContinuation(
    private val dispatcher: Flow<*>,
    private val ready: Ref.BooleanRef,
    private val loading: Ref.ObjectRef<Any?>,
    private val repository: CameraSnapshotService,
    private val state: ProducerScope<*>,
    private val key: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = EventCollector(ready, loading, scope, repository, state, key, 2)
        // Suspends until the dispatcher flow completes or the calling coroutine is cancelled.
        dispatcher.collect(collector)
    }
}
