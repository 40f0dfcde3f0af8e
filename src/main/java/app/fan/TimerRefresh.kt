/*
 * Builds the same observe, map and dispatch chain over the session's repository flow as
 * FlowCollector, but uses mapper argument 6. It collects the result into a TimerStateCollector
 * tagged 4 that receives the view model and the given process type. TimerSync launches it with
 * FAN_TIMER only when no timer is active.
 */
package app.fan

import app.flows.StateFlowMapper
import app.flows.TimerStateCollector
import app.process.ProcessType
import app.flow8.DelegatingCollector as SuspendDispatchCollector
import kotlinx.coroutines.CoroutineScope

/**
 * 상태 새로고침 코루틴
 *
 * 저장소의 장치 상태 Flow를 변환해 주어진 처리 유형으로 수집한다.
 */
class TimerRefresh(
    private val viewModel: SessionViewModel,
    private val timer: ProcessType,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionId
        val repository = viewModel.repository
        val repositoryFlow = repository.observeState(session, false)
        val mappedFlow = StateFlowMapper(repositoryFlow, 6)
        val sliceFlow = SuspendDispatchCollector(mappedFlow, 1)
        val sliceCollector = TimerStateCollector(4, viewModel, timer)
        sliceFlow.collect(sliceCollector)
    }
}
