@file:JvmName("FeedItemComposables")
package caldatia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feeditems.FeedItem

/**
 * The row of a feed [item]: a full-width row that, while [enabled], opens the item through
 * [onClick]. The item type has no fields to show.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FeedItemRow(item: FeedItem, enabled: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick() }.padding(16.dp))
}
