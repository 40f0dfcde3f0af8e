/*
 * Collects the session's device state by chaining the repository's observeState (called with
 * false) through StateFlowMapper with 7 and DelegatingCollector with 1. The result goes into a
 * FanEventHandler built with the view model and 1.
 */
package app.fan

import app.flows.StateFlowMapper
import app.flow8.DelegatingCollector as SuspendDispatchCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Flow 수집 코루틴
 *
 * 저장소의 장치 상태 Flow를 변환해 FanEventHandler로 수집한다.
 */
class FlowCollector(
    private val viewModel: SessionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionId
        val repository = viewModel.repository
        val repositoryFlow = repository.observeState(session, false)
        val mappedFlow = StateFlowMapper(repositoryFlow, 7)
        val sliceFlow = SuspendDispatchCollector(mappedFlow, 1)
        val sliceCollector = FanEventHandler(viewModel, 1)
        // Suspends here for as long as the chained flow keeps emitting.
        sliceFlow.collect(sliceCollector)
    }
}
