/*
 * Suspend function object that clears focus, waits 100 ms, then pops the back stack, in that
 * order.
 */
package app.coroutine4

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay

/** Clears the focus, waits briefly and then navigates back. */
class DelayedRefreshCoroutine(
    val focusManager: FocusManager,
    val navController: NavHostController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
        // Cancelling the coroutine during this delay skips the pop.
        delay(Duration.ofMillis(100L))
        navController.popBackStack()
    }
}
