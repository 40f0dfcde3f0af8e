/*
 * Loads the feed layout for the user's country from a FeedLayoutRepository resolved through Koin's
 * global context. The load is bracketed by LoadingFeedState true and false, and the result is
 * emitted as SetFeedItems.
 */
package app.feed3

import app.feed9.LoadingFeedState
import app.feed9.SetFeedItems
import feed.layout.FeedLayoutRepository
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

internal class FeedV2Continuation(
    private val owner: AppState,
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(LoadingFeedState(true))
        // Koin must already be started, or GlobalContext.get() throws.
        val feedLayout =
            GlobalContext
                .get()
                .get<FeedLayoutRepository>()
                .loadFeedLayout(owner.coreState.userSettings.country?.isoCode ?: "")
        collector.emit(LoadingFeedState(false))
        collector.emit(SetFeedItems(feedLayout))
    }
}
