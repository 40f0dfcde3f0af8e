package app.billing.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The short waits launched in a scope, chosen by [kind] (app/dispatch4/SwitchThunk kind 10 builds
 * kind 2 with no target): kind 2 waits [SHORT_DELAY_MS] and ends.
 */
class ShortDelayCoroutine(
    private val kind: Int,
    private val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> delay(SHORT_DELAY_MS)
            else -> Unit
        }
    }

    companion object {
        /** The short pause of the carousel beside it (app/dispatch4/CarouselCycler). */
        const val SHORT_DELAY_MS = 190L
    }
}
