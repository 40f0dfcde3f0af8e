/*
 * Coroutine body that waits feedDelay, four seconds, then routes to "feed" through FeedRouter;
 * FormNavHost launches it when the thank-you screen appears.
 */
package app.feed.nav

import androidx.navigation.NavController
import app.ui11.FeedRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits [FormScreens.feedDelay] and then opens the feed.
 */
class DelayedFeedNavigation(val navController: NavController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(FormScreens.feedDelay)
        FeedRouter.navigate(navController, "feed")
    }
}
