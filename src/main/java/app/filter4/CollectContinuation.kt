/*
 * Sends an event to the view model before anything is observed, then opens three observations of
 * the same appliance and scope through the update use case, each with its own state selector. The
 * second and third observations are wrapped in their own transforms, and a collector bound to the
 * view model receives the chained result of all three.
 */
package app.filter4

import aC.E_2
import collectors.WrappingCollector
import observe.ObserveKey
import selectors.StateSelector
import kotlinx.coroutines.CoroutineScope

class CollectContinuation(private val viewModel: EvlaTorViewModel, private val scope: ObserveKey) {
    /**
     * Suspends inside the call on the first flow, so the caller's coroutine stays busy for as long
     * as that call runs.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val applianceId = viewModel.applianceId
        val updateUseCase = viewModel.updateUseCase
        viewModel.sendEvent(ViewEventFactory(0))
        val first = updateUseCase.observe(applianceId, scope, StateSelector(13))
        val second = updateUseCase.observe(applianceId, scope, StateSelector(14))
        val third = updateUseCase.observe(applianceId, scope, StateSelector(15))
        val secondTransform = SecondFlowTransform(second, null)
        val thirdTransform = ThirdFlowTransform(third, null)
        val collector = StateCollector(viewModel, 4)
        // The second and third flows are chained onto the first one before values reach the collector
        first.b(E_2(WrappingCollector(E_2(WrappingCollector(collector, 17), thirdTransform, 0), 17), secondTransform, 0))
    }
}
