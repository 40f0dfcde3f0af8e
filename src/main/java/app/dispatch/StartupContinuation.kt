/*
 * Starts observing one appliance for the store. It first applies a state transform through
 * updateState, then collects the flow from filterRepository.observeAppliance into a
 * FlowCollectorHolder, with failures routed to case 0 of ErrorHandlerContinuation.
 */
package app.dispatch

import app.di.ModuleLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.Continuation

class StartupContinuation(
    val store: HoodFilterGuideViewModel,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = store
        viewModel.updateState(ModuleLambda(16) as (HoodFilterGuideViewState) -> HoodFilterGuideViewState)
        val flow = viewModel.filterRepository.observeAppliance(viewModel.applianceId, false)
        val errorHandler = ErrorHandlerContinuation(viewModel, null, 0)
        // catch handles only failures from upstream of it; the throwable's message goes to the
        // store's handleError, and collect suspends until the flow ends.
        flow.catch(errorHandler as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(FlowCollectorHolder(viewModel, 0))
    }
}
