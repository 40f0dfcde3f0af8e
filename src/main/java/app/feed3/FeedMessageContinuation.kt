/*
 * Emits one RefreshFeed only when the core state's appliance list is non-null; an empty but
 * present list still triggers it.
 */
package app.feed3

import app.care.debugmenu.AppState
import app.feed3.PrepareData as RefreshFeed
import kotlinx.coroutines.flow.FlowCollector

internal class FeedMessageContinuation(
    private val owner: AppState,
) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        if (owner.coreState.applianceState.appliances != null) {
            (collector).emit(RefreshFeed())
        }
    }
}
