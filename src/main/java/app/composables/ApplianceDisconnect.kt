package app.composables

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine body a bound reference to [OvenCookingViewModel.startSelectedProgram] is launched
 * with (ScreenActionRef kind 25): it starts the selected program. The continuation argument is the
 * compiled form's completion and is not used.
 */
class ApplianceDisconnect(
    private val viewModel: OvenCookingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.startSelectedProgram()
    }
}
