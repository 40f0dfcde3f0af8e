/*
 * Flips a boolean state every 3000 ms while the given scope stays active and blinking is enabled.
 */
package app.ui.blink

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Blink controller
 */
class SlowBlinker(
    private val enabled: Boolean,
    private val state: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive || !enabled) { return }

        delay(interval)

        while (true) {
            // Nothing restores the state on exit, so a state that starts true and flips at 3000
            // and 6000 ms stays true if the blinker stops then.
            state.value = !state.value
            if (!scope.isActive || !enabled) { return }

            delay(interval)
        }
    }

    companion object {
        /**
         * Timing between blink value state changes
         */
        private const val interval = 3000L
    }
}
