/*
 * Waits FeedScreens.timeout, four seconds, then navigates to the given route; if the coroutine is
 * cancelled during the delay, no navigation happens.
 */
package app.feedback3

import app.ui11.FeedRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.navigation.NavController

internal class DelayedNavigationSuspendLambda(
    private val navController: NavController,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(FeedScreens.timeout)
        FeedRouter.navigate(navController, route)
    }
}
