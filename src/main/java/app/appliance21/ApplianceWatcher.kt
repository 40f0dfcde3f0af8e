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
        // These three observers run alongside the collect below, all publishing into or reading
        // from the same eventFlow.
        scope.launch(block = ObserveCavityStatesCoroutine(eventFlow, viewModel))
        scope.launch(block = StateObserverCoroutine(eventFlow, viewModel))
        scope.launch(block = FlowCollectCoroutine(eventFlow, viewModel))
        // Mutable holder shared with the collector across emitted events
        val sharedRef = kotlin.jvm.internal.A_2(0)
        // Collecting a shared flow never completes normally, so this call suspends until the scope
        // is cancelled.
        eventFlow.collect(CollectorFactory(sharedRef, collector, viewModel))
    }
}
