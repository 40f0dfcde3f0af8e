/*
 * Turns a RefreshFeed action into a GetFeedItems built from the current feed items and settings
 * with true as its flag. It then emits ApplianceRemoval if feed state marks an appliance as
 * removed.
 */
package app.feed3

import app.feed3.AppState2 as AppState
import app.feed3.PrepareData as RefreshFeed
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

internal class FeedRefreshContinuation(
    private val source: Action2,
    private val owner: AppState,
) {
    suspend fun invoke(flow: FlowCollector<Any>) {
        // The cast throws ClassCastException if source is not a RefreshFeed.
        source as RefreshFeed

        (flow).emit(
            GetFeedItems(
                owner.feedState.items,
                owner.feedState.settings,
                true,
            ),
        )

        if (owner.feedState.applianceRemoved) {
            (flow).emit(ApplianceRemoval)
        }
    }
}
