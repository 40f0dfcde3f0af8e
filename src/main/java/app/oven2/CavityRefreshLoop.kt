/*
 * Animates the given scroll state to its maximum offset, suspending until done.
 */
package app.oven2

import androidx.compose.foundation.ScrollState

class CavityRefreshLoop(
    private val timer: ScrollState,
) {
    suspend fun run() {
        timer.animateScrollTo(timer.maxValue)
    }
}
