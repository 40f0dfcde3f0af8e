/*
 * Once the feed has been fetched, emits a feed reload for the stored brand, with no progress and
 * no new-item check.
 */
package app.feed3

import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class FeedFetchCollector(private val store: AppState) {
    suspend fun collect(collector: FlowCollector<Action2?>) {
        with(store.feedState) {
            if (feedFetched) collector.emit(GetFeedItems(false, brand, false))
        }
    }
}
