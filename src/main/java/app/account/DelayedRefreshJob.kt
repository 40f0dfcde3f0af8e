/*
 * Coroutine body that clears focus, then waits 100 milliseconds through FavoritesScreens.delayFor,
 * then calls refresh on the refresher, in that order.
 */
package app.account

import app.ui10.FavoritesScreens
import androidx.navigation.NavController as Refresher
import androidx.compose.ui.focus.FocusManager as SessionHelper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope

class DelayedRefreshJob(
    @JvmField val sessionHelper: SessionHelper,
    @JvmField val refresher: Refresher
) : suspend (CoroutineScope) -> Unit {
    /** As the app's Java callers build it, with the continuation of a coroutine body (unused). */
    constructor(sessionHelper: SessionHelper, refresher: Refresher, completion: kotlin.coroutines.Continuation<*>?) : this(sessionHelper, refresher)

    /**
     * Both constructors lead here, because the three-argument one drops its continuation and keeps
     * only the two helpers.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sessionHelper.clearFocus()
        // A fixed 100 ms pause sits between clearing focus and refreshing.
        val duration = Duration.ofMillis(100L)
        FavoritesScreens.delayFor(duration)
        refresher.refresh()
    }
}
