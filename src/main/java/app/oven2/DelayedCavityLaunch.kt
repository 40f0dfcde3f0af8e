/*
 * Waits 300 milliseconds, then launches a scroll of the state to its end in the given scope,
 * returning without awaiting it.
 */
package app.oven2

import kotlinx.coroutines.CoroutineScope as ActionHandler
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedCavityLaunch(
    private val scope: ActionHandler,
    private val timer: ScrollState,
) {
    suspend fun run() {
        delay(300L)
        scope.launch { CavityRefreshLoop(timer).run() }
    }
}
