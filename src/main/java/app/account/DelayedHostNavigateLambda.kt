/*
 * Function object form of the clear-focus, 100 ms pause and pop sequence that kind 0 of
 * ApplianceEffectHandler launches; the scope argument passed to invoke is not used.
 */
package app.account

import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.time.delay

// Clears focus, waits briefly, then pops the back stack.
class DelayedHostNavigateLambda(
    val focusManager: FocusManager,
    val navController: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus()
        delay(Duration.ofMillis(100L))
        navController.popBackStack()
    }
}
