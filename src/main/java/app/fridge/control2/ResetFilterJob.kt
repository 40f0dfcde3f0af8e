package app.fridge.control2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Resets the selected filter's lifetime: runs [SendFilterResetEvent] for [viewModel]. */
class ResetFilterJob(
    private val viewModel: HowToChangeFridgeFilterViewModel,
) {
    suspend operator fun invoke() = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (SendFilterResetEvent(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
