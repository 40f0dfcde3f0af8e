package app.feedlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.feed10.FeedHolder
import app.feed12.FeedItem
import app.feed8.FeedRowType
import app.ui11.FeedItemCard

/**
 * The rows of the feed list ([kind] 2, as the feed screen builds it): one row per [feedList]
 * entry, in order. A header or an empty-section row shows the text of its label key (the row
 * type's name, read through [resource]); a feed item shows its card, which calls [onClick].
 */
internal class FeedItemListener(
    private val feedList: List<FeedHolder>,
    private val resource: LabelResolver,
    private val onClick: (FeedItem) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        feedList.forEach { holder ->
            val item = holder.feedItems
            if (holder.feedType == FeedRowType.FEED_ITEM && item != null) {
                scope.item { FeedItemCard(item, onClick) }
            } else {
                val isHeader = holder.feedType == FeedRowType.HEADER_RECENT || holder.feedType == FeedRowType.HEADER_OLDER
                scope.item {
                    Text(
                        text = resource.getString(Keys.keyOf(holder.feedType.name)),
                        style = if (isHeader) MaterialTheme.typography.titleMedium else MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    )
                }
            }
        }
    }
}
