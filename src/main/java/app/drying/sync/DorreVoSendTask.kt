package app.drying.sync

import kotlinx.coroutines.CoroutineScope

/** Sends the DorreVo drying program of [viewModel] to the dryer (see sendDorreVo; [continuation] is unused). */
class DorreVoSendCoroutine(
    private val viewModel: DorreVoViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendDorreVo()
    }
}
