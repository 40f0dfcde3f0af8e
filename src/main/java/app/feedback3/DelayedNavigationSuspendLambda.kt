package app.feedback3

import S2.w_2
import app.ui11.FeedRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedNavigationSuspendLambda(
    private val navController: w_2,
    private val route: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait comes first, so navigation happens only if the coroutine survives
        // FeedScreens.timeout; cancelling it before then skips the navigation entirely.
        delay(FeedScreens.timeout)
        FeedRouter.navigate(navController, route)
    }
}
