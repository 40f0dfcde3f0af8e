package feed.items

import app.feed12.FeedItem
import app.feed8.FeedRowType

/** Builds the feed's rows. */
class FeedItemsBuilder {
    /** Adds a section: its [header] row, then its items, or the [empty] row when it has none. */
    fun appendSection(rows: MutableList<Any>, items: List<FeedItem>, header: FeedRowType, empty: FeedRowType) {
        rows.add(header)
        if (items.isEmpty()) rows.add(empty) else rows.addAll(items)
    }
}
