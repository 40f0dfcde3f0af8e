package app.ui.blink

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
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
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form the compiled launch sites build it in (items and index state as they hold them,
     * and the completion continuation of a suspend lambda, unused here: null).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(enabled: Boolean, items: List<*>, index: MutableState<*>, completion: Continuation<*>?) :
        this(enabled, items as List<Any>, index as MutableState<Int>)

    override suspend operator fun invoke(scope: CoroutineScope) {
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
