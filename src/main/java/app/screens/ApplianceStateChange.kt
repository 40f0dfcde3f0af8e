package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed12.FeedItem
import app.feed3.FeedState

/**
 * The home feed's list: the recent items of [feedState], then the older ones. Tapping an item
 * selects it in [showExpanded] (where the screen shows it expanded) and hands it to [onExpanded].
 */
@Composable
fun ApplianceStateChange(
    feedState: FeedState,
    onExpanded: (FeedItem) -> Unit,
    showExpanded: MutableState<FeedItem?>,
) {
    val items = feedState.feedItems.recentItems + feedState.feedItems.olderItems
    LazyColumn(Modifier.fillMaxWidth()) {
        items(items, key = { it.id }) { item ->
            Text(
                item.applianceName,
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        showExpanded.value = item
                        onExpanded(item)
                    }
                    .padding(16.dp),
            )
        }
    }
}
