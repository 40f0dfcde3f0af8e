/*
 * Collects a view model's side-effect flow, handing each emission to a SuspendDispatchCollector
 * built from the action and scope.
 */
package app.navigation3

import app.coroutine5.CoroutineScope2
import app.dispatch.SuspendDispatchCollector
import checkout.StatefulViewModel

class NavigationEventCollector(
    private val viewModel: StatefulViewModel<*>,
    private val action: SuspendAction
) {
    public suspend operator fun invoke(scope: CoroutineScope2) {
        // Suspends until the flow completes or the calling coroutine is cancelled.
        viewModel.sideEffectFlow.collect(SuspendDispatchCollector(3, action, scope))
    }
}
