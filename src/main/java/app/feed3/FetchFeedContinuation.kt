/*
 * Handles an ExpandItem by running the linking action BoostSheetUtils picks for the item's feed
 * type, and emits nothing to the collector.
 */
package app.feed3

import app.ui10.BoostSheetUtils
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFeedContinuation(
    private val context: Action2,
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        val action = context as ExpandItem
        BoostSheetUtils
            .linkingActionFor(action.item.feedType)
            .execute(action.item)
    }
}
