package app.ui.blink

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Cycles the index through the items at a fixed interval
 */
class IndexCycler(
    private val enabled: Boolean,
    private val items: List<Any>,
    private val index: MutableState<Int>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Enabled is fixed at construction, so only cancellation stops a running loop.
        if (!scope.isActive || !enabled) return
        delay(interval)
        while (true) {
            // The modulo wraps the index back to zero: with three items it goes 0, 1, 2, 0. An
            // empty list throws ArithmeticException here.
            index.value = (index.value + 1) % items.size
            if (!scope.isActive || !enabled) {
                break
            }
            delay(interval)
        }
    }

    companion object {
        private const val interval = 800L
    }
}
