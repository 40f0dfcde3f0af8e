/*
 * Compares the value resolveLastFetch derives from the feed items with the stored last-seen date,
 * and emits HasNewItems(true) when the feed is later.
 */
package app.feed3

import app.care.debugmenu.AppState
import app.codec.DefaultValues
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class FeedNewItemsCheck(private val store: AppState, private val timeSource: TimeSource) {
    suspend fun collect(collector: FlowCollector<Action2?>) {
        with(store) {
            val progress = feedState.progress
            val fetchInProgress = appStorageState.fetchingInProgress
            // Skips the check while a feed load or a storage fetch is running.
            if (!progress && !fetchInProgress) {
                val dataItems = resolveLastFetch(timeSource, feedState.feedItems)
                val lastSeenItemDate = appStorageState.storages?.get(null)?.appStorageData?.keyValueStringPairs?.get("feed_last_seen_item_date")
                // A missing storage or key falls back to DefaultValues.defaultDateTime, and a
                // stored value that cannot be parsed makes parse throw.
                val lastSeenDate = lastSeenItemDate?.let { DateTimeValue.parse(it) } ?: DefaultValues.defaultDateTime
                val hasNewItems = dataItems > lastSeenDate
                // No false value is emitted, so this check never resets the flag.
                if (hasNewItems) {
                    collector.emit(HasNewItems(true))
                }
            }
        }
    }
}
