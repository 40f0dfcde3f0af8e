package app.fan

import app.dispatch.ErrorHandlerContinuation
import app.remote.LambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * ViewModel 초기화 코루틴
 *
 * 상태를 갱신한 뒤 저장소의 장치 상태 Flow를 에러 처리와 함께 수집한다.
 */
class SessionStarter(
    private val viewModel: SessionViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The dispatched event runs first, so the state update comes before any device state is
     * collected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleEvent(LambdaDispatcher(18))

        // 장치 상태 수집
        val session = viewModel.sessionId
        val repository = viewModel.repository
        val repositoryFlow = repository.observeState(session, false)

        val errorHandler = ErrorHandlerContinuation(viewModel, null, 5)
        // Upstream errors go to the error handler instead of cancelling the coroutine; collection
        // then stops.
        val sliceFlow = repositoryFlow.catch(errorHandler)

        val sliceCollector = FanEventHandler(viewModel, 0)
        // collect suspends until the flow completes, so this coroutine stays alive as long as the
        // flow emits.
        sliceFlow.collect(sliceCollector)
    }
}
