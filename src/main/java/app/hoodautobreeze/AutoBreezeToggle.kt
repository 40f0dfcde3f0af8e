package app.hoodautobreeze

import kotlinx.coroutines.CoroutineScope

/**
 * The auto breeze switch of [viewModel] was flipped: the card shows the other setting
 * ([continuation] is the slot of the compiled coroutine body, unused).
 */
class AutoBreezeToggle(
    private val viewModel: HoodAutoBreezeViewModel,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { it.copy(isAutoBreezeOn = !it.isAutoBreezeOn) }
    }
}
