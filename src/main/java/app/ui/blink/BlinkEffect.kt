/*
 * Launches a blink coroutine and returns an ApplianceFlag that holds its job and a tag.
 */
package app.ui.blink

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the slow blinker for variant 0 and the fast one otherwise
 */
class BlinkEffect(
    private val enabled: Boolean,
    private val state: MutableState<Boolean>,
    private val variant: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Only 0 selects the 3000 ms blinker with tag 1, and any other value, such as 1 or -3,
        // gets the 800 ms one with tag 2.
        when (variant) {
            0 -> {
                // The blinker is given the launched coroutine's own scope, so its isActive checks
                // follow this job.
                val job = CoroutineScope(Dispatchers.Default).launch {
                    SlowBlinker(enabled, state)(this)
                }
                return ApplianceFlag(job, 1)
            }

            else -> {
                val job = CoroutineScope(Dispatchers.Default).launch {
                    Blinker(enabled, state)(this)
                }
                return ApplianceFlag(job, 2)
            }
        }
    }
}
