/*
 * Launches three coroutines in the given scope around a shared eventFlow, then collects eventFlow
 * on the calling coroutine through CollectorFactory. Collecting a MutableSharedFlow never
 * completes normally, so watch suspends until it is cancelled.
 */
package app.appliance21

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

public class ApplianceWatcher(
    private val viewModel: OvenViewModel2,
    private val collector: FlowCollector<Any?>,
    private val eventFlow: MutableSharedFlow<Any?>
) {
    public suspend fun watch(scope: CoroutineScope): Unit {
        @Suppress("UNCHECKED_CAST") scope.launch { ObserveCavityStatesCoroutine(eventFlow as MutableSharedFlow<OvenEvent>, viewModel).observe() }
        scope.launch { StateObserverCoroutine(viewModel, eventFlow)() }
        scope.launch { FlowCollectCoroutine(viewModel, eventFlow)() }
        // Mutable holder shared with the collector across emitted events
        val sharedRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // The event flow was created with no replay, so any event emitted before this collect
        // subscribes is dropped.
        eventFlow.collect(CollectorFactory(sharedRef, collector, viewModel))
    }
}
